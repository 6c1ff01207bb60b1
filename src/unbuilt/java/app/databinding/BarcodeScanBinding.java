/*
 * Holds a frame container and a camera PreviewView for a barcode scanning screen, plus a bindable
 * scan observable. The preview view is the surface a CameraX preview use case draws into, so
 * whoever starts the camera takes it from previewView.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.camera.view.PreviewView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.services.uploaddocuments.viewobservables.ElvinorFormBarcodeScanViewObservable;

public abstract class BarcodeScanBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout container;
    @NonNull
    public final PreviewView previewView;
    @Bindable
    public ElvinorFormBarcodeScanViewObservable mViewObservable;

    public BarcodeScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
        @NonNull FrameLayout container, @NonNull PreviewView previewView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.previewView = previewView;
    }
}
