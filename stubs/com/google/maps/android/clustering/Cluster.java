package com.google.maps.android.clustering;

import java.util.Collection;

/** Stand-in for android-maps-utils' Cluster (see ClusterItem): a group of items. */
public interface Cluster<T extends ClusterItem> {
    Collection<T> getItems();

    int getSize();
}
