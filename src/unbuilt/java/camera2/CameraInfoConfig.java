/*
 * An empty interface that extends t_2 and adds no members.
 */
package camera2;

import androidx.camera.core.impl.t_2;

public interface CameraInfoConfig extends t_2 {}
