package com.google.maps.android.clustering.view;

import com.google.maps.android.clustering.ClusterItem;

/** Stand-in for android-maps-utils' ClusterRenderer (see ClusterItem). */
public interface ClusterRenderer<T extends ClusterItem> {
}
