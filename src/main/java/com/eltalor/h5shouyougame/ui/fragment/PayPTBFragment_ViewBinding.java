/*
 * Connects the views of a PayPTBFragment layout to the fragment's fields and sends clicks from
 * nine of them to its single onViewClicked handler; unbind undoes all of it. The constructor looks
 * each view up by id through the Finder and casts it to the field's type. For each clickable view
 * it also keeps the raw view in a private field and installs a debouncing listener. The edit field
 * is bound without a listener. unbind may run once per binding: it clears the fragment's fields
 * and detaches every listener it installed, and a second call throws.
 */
package com.eltalor.h5shouyougame.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.eltalor.h5shouyougame.R;

public class PayPTBFragment_ViewBinding<T extends PayPTBFragment> implements Unbinder {
    /**
     * The bound fragment; it is set to null at the end of unbind, which is how a repeated unbind
     * is detected.
     */
    protected T target;

    /**
     * Each clickable view is also kept here, apart from the fragment's field, so unbind can still
     * reach it to remove the listener after the fragment's fields are nulled.
     */
    private View btn10View;
    private View btn30View;
    private View btn50View;
    private View btn100View;
    private View btn500View;
    private View btn1000View;
    private View btnZfbView;
    private View btnWxView;
    private View btnPayView;

    public PayPTBFragment_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        // Lookup and cast are separate steps because the same view is both stored in a field and
        // used as a click source; the description string names both in the error raised if the id
        // is not in the layout.
        view = finder.findRequiredView(source, R.id.btn_10, "field 'btn10' and method 'onViewClicked'");
        target.btn10 = finder.castView(view, R.id.btn_10, "field 'btn10'", TextView.class);
        this.btn10View = view;
        // ButterKnife's debouncing listener ignores a click that comes before its re-enable post
        // has run on the main thread, so a fast double tap yields one onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All nine listeners call the same method, which receives the clicked view and so
                // must tell the buttons apart by it.
                target.onViewClicked(p0);
            }
        });

        view = finder.findRequiredView(source, R.id.btn_30, "field 'btn30' and method 'onViewClicked'");
        target.btn30 = finder.castView(view, R.id.btn_30, "field 'btn30'", TextView.class);
        this.btn30View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = finder.findRequiredView(source, R.id.btn_50, "field 'btn50' and method 'onViewClicked'");
        target.btn50 = finder.castView(view, R.id.btn_50, "field 'btn50'", TextView.class);
        this.btn50View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = finder.findRequiredView(source, R.id.btn_100, "field 'btn100' and method 'onViewClicked'");
        target.btn100 = finder.castView(view, R.id.btn_100, "field 'btn100'", TextView.class);
        this.btn100View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = finder.findRequiredView(source, R.id.btn_500, "field 'btn500' and method 'onViewClicked'");
        target.btn500 = finder.castView(view, R.id.btn_500, "field 'btn500'", TextView.class);
        this.btn500View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = finder.findRequiredView(source, R.id.btn_1000, "field 'btn1000' and method 'onViewClicked'");
        target.btn1000 = finder.castView(view, R.id.btn_1000, "field 'btn1000'", TextView.class);
        this.btn1000View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // The amount field only needs a typed lookup; with no listener there is no view to
        // remember for unbind.
        target.editPay = finder.findRequiredViewAsType(source, R.id.edit_pay, "field 'editPay'", EditText.class);

        view = finder.findRequiredView(source, R.id.btn_zfb, "field 'btnZfb' and method 'onViewClicked'");
        // The two payment-method rows are RelativeLayouts, unlike the TextView buttons; castView
        // fails if the layout holds a view of another type under this id.
        target.btnZfb = finder.castView(view, R.id.btn_zfb, "field 'btnZfb'", RelativeLayout.class);
        this.btnZfbView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = finder.findRequiredView(source, R.id.btn_wx, "field 'btnWx' and method 'onViewClicked'");
        target.btnWx = finder.castView(view, R.id.btn_wx, "field 'btnWx'", RelativeLayout.class);
        this.btnWxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = finder.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onViewClicked'");
        target.btnPay = finder.castView(view, R.id.btn_pay, "field 'btnPay'", TextView.class);
        this.btnPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws instead of touching the views
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the fragment's fields leaves it holding no view references after unbind.
        target.btn10 = null;
        target.btn30 = null;
        target.btn50 = null;
        target.btn100 = null;
        target.btn500 = null;
        target.btn1000 = null;
        target.editPay = null;
        target.btnZfb = null;
        target.btnWx = null;
        target.btnPay = null;

        // Each listener is removed before its stored view is dropped, so the views no longer call
        // back into the fragment.
        this.btn10View.setOnClickListener(null);
        this.btn10View = null;
        this.btn30View.setOnClickListener(null);
        this.btn30View = null;
        this.btn50View.setOnClickListener(null);
        this.btn50View = null;
        this.btn100View.setOnClickListener(null);
        this.btn100View = null;
        this.btn500View.setOnClickListener(null);
        this.btn500View = null;
        this.btn1000View.setOnClickListener(null);
        this.btn1000View = null;
        this.btnZfbView.setOnClickListener(null);
        this.btnZfbView = null;
        this.btnWxView.setOnClickListener(null);
        this.btnWxView = null;
        this.btnPayView.setOnClickListener(null);
        this.btnPayView = null;

        this.target = null;
    }
}
