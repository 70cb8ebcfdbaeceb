/*
 * Hand-written binding for the ad screen. It looks its views up once in the constructor and, when
 * handed the view model, ties the loading view to showLoading.
 */
package core.app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.normelio.bone.saisplash.SaiSplashViewModel;
import com.ymt.youmitao.yt.R;

/**
 * Binding of layout sai_activity_ad_splash. The loading view follows the view model's (variable
 * 10) showLoading.
 */
public class AdSplashBinding extends ViewDataBinding {
    public final FrameLayout adContainer;
    private final View loading;

    public AdSplashBinding(View root) {
        adContainer = root.findViewById(R.id.ad_container);
        loading = root.findViewById(R.id.loading);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Any other id is refused with false, and the view stays unbound.
        if (variableId != 10) {
            return false;
        }
        Bindings.visible(loading, ((SaiSplashViewModel) value).showLoading);
        return true;
    }
}
