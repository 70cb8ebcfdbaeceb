/*
 * Visibility helper used by the hand-written bindings.
 */
package core.app.databinding;

import android.view.View;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

/**
 * Binding adapters shared by the hand-written bindings.
 */
final class Bindings {
    /**
     * Shows the view while the field holds true, and hides it otherwise.
     */
    static void visible(View view, ObservableField<Boolean> field) {
        // Boolean.TRUE.equals treats a null field value as false, so the view becomes GONE rather
        // than the call failing.
        Runnable update = () -> view.setVisibility(Boolean.TRUE.equals(field.get()) ? View.VISIBLE : View.GONE);
        // Runs once now, so the view matches the field before any change arrives.
        update.run();
        field.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                update.run();
            }
        });
    }
}
