/*
 * Base screen that pairs a hand-written binding with a view model, offers one reusable loading
 * dialog, and tears both down with the activity. Subclasses only supply the abstract hooks.
 * initData may already use binding and viewModel, because onCreate sets both before calling it.
 */
package com.normelio.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.vmbind.base.BaseViewModel;

import java.lang.reflect.ParameterizedType;

/**
 * A screen bound to a view model. onCreate runs initParam(), inflates initContentView(), makes the
 * binding B (the first type argument) for that layout, sets initViewModel() as the binding's
 * variable initVariableId() and runs initData().
 */
public abstract class BaseAt<B extends ViewDataBinding, VM extends BaseViewModel> extends Activity {
    protected B binding;
    protected VM viewModel;
    private ProgressDialog dialog;

    public abstract int initContentView(Bundle savedInstanceState);

    public abstract int initVariableId();

    public abstract VM initViewModel();

    public void initParam() {
    }

    public void initData() {
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initParam();
        View root = getLayoutInflater().inflate(initContentView(savedInstanceState), null);
        setContentView(root);
        try {
            // The binding class is read from the direct superclass's first type argument, so a
            // subclass must extend BaseAt with concrete types directly. That class needs a public
            // constructor taking the root View, as MainBinding has.
            Class<?> type = (Class<?>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
            binding = (B) type.getConstructor(View.class).newInstance(root);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        viewModel = initViewModel();
        // The boolean that setVariable returns is ignored here, so a wrong initVariableId leaves
        // the views unbound without any error.
        binding.setVariable(initVariableId(), viewModel);
        initData();
    }

    public void showLoadingDialog() {
        // One dialog is made on first use and reused by every later show.
        if (dialog == null) {
            dialog = new ProgressDialog(this);
        }
        dialog.show();
    }

    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing the dialog here keeps it from outliving the activity's window; onCleared then
        // disposes the subscriptions added through the view model.
        dismissDialog();
        if (viewModel != null) {
            viewModel.onCleared();
        }
    }
}
