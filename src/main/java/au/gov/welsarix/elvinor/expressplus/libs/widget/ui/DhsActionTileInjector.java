/*
 * Declares the hook that receives a DhsActionTile for member injection.
 */
package au.gov.welsarix.elvinor.expressplus.libs.widget.ui;

public interface DhsActionTileInjector {
  void inject(DhsActionTile dhsActionTile);
}
