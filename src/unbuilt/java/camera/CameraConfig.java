/*
 * Declares no members of its own and only extends t_2.
 */
package camera;

import androidx.camera.core.impl.t_2;

public interface CameraConfig extends t_2 {
}
