/*
 * Base activity that runs a fixed sequence of overridable steps in onCreate, gives subclasses a
 * loading dialog, toast and toolbar helpers, and pairs EventBus registration with onDestroy. The
 * layout is set before the toolbar and title lookups because those find views in it by id, and the
 * presenter or view model is set up before the data and view steps. Subclasses supply getLayout
 * and opt into EventBus by making useEventBus return true.
 */
package com.sw.basiclib.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.lanrotro.toast.ToastUtil;
import com.sw.basiclib.event.base.EventBusHelper;
import com.sw.basiclib.widgets.loading.LoadingDialog;

/**
 * 模板Activity：onCreate → setContentViews → EventBus → setupPresenterOrViewModel → init*；onResume → initResume
 */
public abstract class BaseActivity extends AppCompatActivity implements IBaseView, IPrepareView {

    private LoadingDialog mDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog is created before any subclass step, so showLoading works from
        // setContentViews onward, and hideLoading in onDestroy can rely on it.
        mDialog = new LoadingDialog(this);
        setContentViews();
        initEventBus();
        setupPresenterOrViewModel();
        initToolBar();
        initIntentData();
        initData();
        initView();
        initListener();
        initResponseListener();
    }

    public void setContentViews() {
        setContentView(getLayout());
    }

    public void setupPresenterOrViewModel() {
    }

    /**
     * 标题栏返回键，布局中id为toolbar的Toolbar
     */
    public void initToolBar() {
        // The id is looked up by name at runtime, so the base class needs no reference to the
        // app's R. When the layout has no Toolbar with that id, no back listener is set.
        View toolbar = findViewById(getResources().getIdentifier("toolbar", "id", getPackageName()));
        if (toolbar instanceof Toolbar) {
            ((Toolbar) toolbar).setNavigationOnClickListener(v -> finish());
        }
    }

    /**
     * 标题栏标题，布局中id为toolbar_title的TextView
     */
    @Nullable
    public TextView getTitleBarTitleView() {
        // Returns null when the view is missing or is not a TextView, and initTitle then does
        // nothing.
        View titleView = findViewById(getResources().getIdentifier("toolbar_title", "id", getPackageName()));
        return titleView instanceof TextView ? (TextView) titleView : null;
    }

    public void initTitle(String title) {
        TextView titleView = getTitleBarTitleView();
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        initResume();
    }

    @Override
    public void initResume() {
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    @Override
    public void initEventBus() {
        // useEventBus is read again in onDestroy to decide on unregistering, so it must give the
        // same answer for the whole life of the activity.
        if (useEventBus()) {
            EventBusHelper.register(this);
        }
    }

    @Override
    protected void onDestroy() {
        if (useEventBus()) {
            EventBusHelper.unregister(this);
        }
        // The dialog is cancelled before super.onDestroy, so it is not left showing on a destroyed
        // activity.
        hideLoading();
        super.onDestroy();
    }

    @Override
    public void showLoading() {
        mDialog.show();
    }

    @Override
    public void showLoading(String msg) {
        mDialog.show();
    }

    @Override
    public void hideLoading() {
        mDialog.cancel();
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void showToast(int msg) {
        ToastUtil.show(getResources().getString(msg));
    }

    @Override
    public <T extends TextView> String getString(T t) {
        // Returns the view's text with surrounding whitespace trimmed; for example, "  hi "
        // becomes "hi".
        return t.getText().toString().trim();
    }

    public void startActivity(Class<?> mClass) {
        startActivity(new Intent(this, mClass));
    }
}
