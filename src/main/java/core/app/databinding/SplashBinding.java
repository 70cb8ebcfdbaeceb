/*
 * Layout holder with no bindable variables: setVariable always returns false, so any id a screen
 * sets is ignored.
 */
package core.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout sai_acitivity_splash, which binds no variable.
 */
public class SplashBinding extends ViewDataBinding {
    public SplashBinding(View root) {
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
