/*
 * Wires IndiaLoginActivity's views from the inflated layout. Each clickable view is cast into its
 * activity field, where one exists, and given a DebouncingOnClickListener. That listener passes
 * the clicked view to onViewClicked, which picks the action by id. Views that are not clicked are
 * only looked up by type. The clickable views are also kept in this object so unbind can detach
 * their listeners. unbind clears the activity's fields and may run only once.
 */
package com.obmevel.inloancash.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.moxicpohon.moxicduit.R;

public class IndiaLoginActivity_ViewBinding implements Unbinder {
    public IndiaLoginActivity target;

    public View backNextView;
    public View sendCodeView;
    public View loginSureView;
    public View chooseServeView;
    public View serviceView;
    public View jumpXieyiView;

    public IndiaLoginActivity_ViewBinding(final IndiaLoginActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if back_next is missing; the quoted text names both the field
        // and the handler in that error. castView then checks that the view is an ImageView.
        view = Utils.findRequiredView(source, R.id.back_next, "field 'mIndiaBack_Arrow' and method 'onViewClicked'");//返回
        target.mIndiaBack_Arrow = Utils.castView(view, R.id.back_next, "field 'mIndiaBack_Arrow'", ImageView.class);
        backNextView = view;
        // The debouncing listener merges rapid repeat taps into one call. It passes the tapped
        // view so onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These fields have no click handler, so they are looked up and type-checked in one step.
        target.mIndiaUser_Contact_Phone = Utils.findRequiredViewAsType(source, R.id.user_phone, "field 'mIndiaUser_Contact_Phone'", EditText.class);//用户联系电话
        target.mIndiaUser_Code = Utils.findRequiredViewAsType(source, R.id.user_code, "field 'mIndiaUser_Code'", EditText.class);//获取验证码
        // The send view is stored both as the activity's TextView and here, so unbind can remove
        // its listener later.
        view = Utils.findRequiredView(source, R.id.send_code, "field 'mIndiaSend_Code' and method 'onViewClicked'");
        target.mIndiaSend_Code = Utils.castView(view, R.id.send_code, "field 'mIndiaSend_Code'", TextView.class);
        sendCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_sure, "field 'mIndiaLogin_Button' and method 'onViewClicked'");
        target.mIndiaLogin_Button = Utils.castView(view, R.id.login_sure, "field 'mIndiaLogin_Button'", Button.class);
        loginSureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.choose_serve, "field 'mIndiaChoose_Service' and method 'onViewClicked'");
        target.mIndiaChoose_Service = Utils.castView(view, R.id.choose_serve, "field 'mIndiaChoose_Service'", ImageView.class);
        chooseServeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.service, "field 'mIndiaTv_Service' and method 'onViewClicked'");
        target.mIndiaTv_Service = Utils.castView(view, R.id.service, "field 'mIndiaTv_Service'", TextView.class);
        serviceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // login_linear and layoutUserCode are the two panels that the login_sure branch switches
        // between.
        target.login_linear = Utils.findRequiredViewAsType(source, R.id.login_linear, "field 'login_linear'", LinearLayout.class);
        target.layoutUserCode = Utils.findRequiredViewAsType(source, R.id.layoutUserCode, "field 'layoutUserCode'", LinearLayout.class);
        // This view has no activity field. Only its click is bound, and it shares the agreement
        // branch with the service id.
        view = Utils.findRequiredView(source, R.id.ll_new_jump_xieyi, "method 'onViewClicked'");
        jumpXieyiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        IndiaLoginActivity target = this.target;
        // A second unbind finds target already null and throws, so unbind can run only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields leaves the activity holding no views after unbind.
        target.mIndiaBack_Arrow = null;
        target.mIndiaUser_Contact_Phone = null;
        target.mIndiaUser_Code = null;
        target.mIndiaSend_Code = null;
        target.mIndiaLogin_Button = null;
        target.mIndiaChoose_Service = null;
        target.mIndiaTv_Service = null;
        target.login_linear = null;
        target.layoutUserCode = null;
        // Each listener is detached before its view reference is dropped, so no view keeps a path
        // back to the activity.
        backNextView.setOnClickListener(null);
        backNextView = null;
        sendCodeView.setOnClickListener(null);
        sendCodeView = null;
        loginSureView.setOnClickListener(null);
        loginSureView = null;
        chooseServeView.setOnClickListener(null);
        chooseServeView = null;
        serviceView.setOnClickListener(null);
        serviceView = null;
        jumpXieyiView.setOnClickListener(null);
        jumpXieyiView = null;
    }
}
