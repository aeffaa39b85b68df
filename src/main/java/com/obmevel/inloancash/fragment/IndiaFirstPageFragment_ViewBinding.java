/*
 * Connects an IndiaFirstPageFragment to the views of its inflated layout. The constructor looks up
 * each view by resource ID inside source, casts it to the expected widget type and stores it in a
 * field of the fragment. It also wires six of those views to the fragment's onViewClicked. The
 * clickable views are kept in this object's own fields, so that unbind can later detach their
 * listeners after it clears every fragment field and drops the target reference. The constructor
 * needs the layout to exist already, and unbind may run only once per instance.
 */
package com.obmevel.inloancash.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.moxicpohon.moxicduit.R;

public class IndiaFirstPageFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which treats a null here as the sign that the
   * bindings were already cleared.
   */
  public IndiaFirstPageFragment target;

  /**
   * Kept only so that unbind can remove this view's click listener; the other five View fields
   * below serve the same purpose for their views.
   */
  public View viewFangkuanhouBottmom;

  public View viewJujueVip;

  public View viewJujueBottom;

  public View viewJujueggBotton;

  public View viewFirstBottom;

  public View viewShenhetongguoBottom;

  /**
   * Each lookup goes through Utils.findRequiredView or findRequiredViewAsType, which throw an
   * exception naming the quoted description if the ID is absent from source or the view has
   * another type. A layout missing any of these IDs therefore makes construction fail instead of
   * leaving a null field.
   */
  public IndiaFirstPageFragment_ViewBinding(final IndiaFirstPageFragment target, View source) {
    this.target = target;

    target.mIndia_FirstJoinCard = Utils.findRequiredViewAsType(source, R.id.first_join_card, "field 'mIndia_FirstJoinCard'", LinearLayout.class);
    target.mIndia_FangkuanhouDate = Utils.findRequiredViewAsType(source, R.id.fangkuanhou_date, "field 'mIndia_FangkuanhouDate'", TextView.class);
    target.mIndia_FangkuanhouDate1 = Utils.findRequiredViewAsType(source, R.id.fangkuanhou_date1, "field 'mIndia_FangkuanhouDate1'", TextView.class);
    target.huankuan_damount = Utils.findRequiredViewAsType(source, R.id.huankuan_damount, "field 'huankuan_damount'", TextView.class);
    // Reused for each clickable view: it is first looked up as a plain View, then cast for the
    // fragment field, saved in the matching field of this class and given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.fangkuanhou_bottmom, "field 'mIndia_FangkuanhouBottmom' and method 'onViewClicked'");
    target.mIndia_FangkuanhouBottmom = Utils.castView(view, R.id.fangkuanhou_bottmom, "field 'mIndia_FangkuanhouBottmom'", TextView.class);
    viewFangkuanhouBottmom = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling doClick. Every
    // clickable view here forwards to the same onViewClicked, so that method must tell the views
    // apart by the view it is passed, for example by its ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIndia_FangkuanCard = Utils.findRequiredViewAsType(source, R.id.fangkuan_card, "field 'mIndia_FangkuanCard'", LinearLayout.class);
    target.mIndia_ShenhetongguoCard = Utils.findRequiredViewAsType(source, R.id.shenhetongguo_card, "field 'mIndia_ShenhetongguoCard'", LinearLayout.class);
    target.mIndia_ShenhezhongImage = Utils.findRequiredViewAsType(source, R.id.shenhezhong_image, "field 'mIndia_ShenhezhongImage'", ImageView.class);
    target.mIndia_ShenhezhongCard = Utils.findRequiredViewAsType(source, R.id.shenhezhong_card, "field 'mIndia_ShenhezhongCard'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.jujue_vip, "field 'mIndia_JujueVip' and method 'onViewClicked'");
    target.mIndia_JujueVip = Utils.castView(view, R.id.jujue_vip, "field 'mIndia_JujueVip'", LinearLayout.class);
    viewJujueVip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIndia_JujuePay = Utils.findRequiredViewAsType(source, R.id.jujue_pay, "field 'mIndia_JujuePay'", TextView.class);
    target.mIndia_JujueLine = Utils.findRequiredViewAsType(source, R.id.jujue_line, "field 'mIndia_JujueLine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.jujue_bottom, "field 'mIndia_JujueBottom' and method 'onViewClicked'");
    target.mIndia_JujueBottom = Utils.castView(view, R.id.jujue_bottom, "field 'mIndia_JujueBottom'", Button.class);
    viewJujueBottom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIndia_ShenhejujueCard = Utils.findRequiredViewAsType(source, R.id.shenhejujue_card, "field 'mIndia_ShenhejujueCard'", RelativeLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    target.mIndia_NestedScroll = Utils.findRequiredViewAsType(source, R.id.nestedScroll, "field 'mIndia_NestedScroll'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.jujuegg_botton, "field 'mIndia_JujueggBotton' and method 'onViewClicked'");
    target.mIndia_JujueggBotton = Utils.castView(view, R.id.jujuegg_botton, "field 'mIndia_JujueggBotton'", Button.class);
    viewJujueggBotton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIndia_JujueggCard = Utils.findRequiredViewAsType(source, R.id.jujuegg_card, "field 'mIndia_JujueggCard'", RelativeLayout.class);
    target.mIndia_DengdaiImage = Utils.findRequiredViewAsType(source, R.id.dengdai_image, "field 'mIndia_DengdaiImage'", ImageView.class);
    target.mIndia_DengdaiCard = Utils.findRequiredViewAsType(source, R.id.dengdai_card, "field 'mIndia_DengdaiCard'", RelativeLayout.class);
    target.huankuan_amount = Utils.findRequiredViewAsType(source, R.id.huankuan_amount, "field 'huankuan_amount'", TextView.class);
    target.main_first_image = Utils.findRequiredViewAsType(source, R.id.main_first_image, "field 'main_first_image'", ImageView.class);
    target.daihuankuan_day = Utils.findRequiredViewAsType(source, R.id.daihuankuan_day, "field 'daihuankuan_day'", TextView.class);
    target.fangkuanhou_amout1 = Utils.findRequiredViewAsType(source, R.id.fangkuanhou_amout1, "field 'fangkuanhou_amout1'", TextView.class);
    target.fangkuanhou_amout2 = Utils.findRequiredViewAsType(source, R.id.fangkuanhou_amout2, "field 'fangkuanhou_amout2'", TextView.class);
    target.fangkuanhou_amout3 = Utils.findRequiredViewAsType(source, R.id.fangkuanhou_amout3, "field 'fangkuanhou_amout3'", TextView.class);
    target.shenghetongguo_quota = Utils.findRequiredViewAsType(source, R.id.shenghetongguo_quota, "field 'shenghetongguo_quota'", TextView.class);
    // first_bottom and shenhetongguo_bottom have no fragment field; they are looked up only to
    // attach the click handler, which is why the description names just the method.
    view = Utils.findRequiredView(source, R.id.first_bottom, "method 'onViewClicked'");
    viewFirstBottom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shenhetongguo_bottom, "method 'onViewClicked'");
    viewShenhetongguoBottom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading target into a local before nulling the field lets the clears below still reach the
    // fragment, while a second call finds null and throws.
    IndiaFirstPageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field releases the fragment's references to the views; after this the
    // fragment must not use these fields until a new binding is created.
    target.mIndia_FirstJoinCard = null;
    target.mIndia_FangkuanhouDate = null;
    target.mIndia_FangkuanhouDate1 = null;
    target.huankuan_damount = null;
    target.mIndia_FangkuanhouBottmom = null;
    target.mIndia_FangkuanCard = null;
    target.mIndia_ShenhetongguoCard = null;
    target.mIndia_ShenhezhongImage = null;
    target.mIndia_ShenhezhongCard = null;
    target.mIndia_JujueVip = null;
    target.mIndia_JujuePay = null;
    target.mIndia_JujueLine = null;
    target.mIndia_JujueBottom = null;
    target.mIndia_ShenhejujueCard = null;
    target.refresh = null;
    target.mIndia_NestedScroll = null;
    target.mIndia_JujueggBotton = null;
    target.mIndia_JujueggCard = null;
    target.mIndia_DengdaiImage = null;
    target.mIndia_DengdaiCard = null;
    target.huankuan_amount = null;
    target.main_first_image = null;
    target.daihuankuan_day = null;
    target.fangkuanhou_amout1 = null;
    target.fangkuanhou_amout2 = null;
    target.fangkuanhou_amout3 = null;
    target.shenghetongguo_quota = null;

    // Listeners are removed from the stored views because each anonymous listener holds the
    // fragment through the captured target parameter; removing them means the views no longer
    // reference the fragment. The view fields are then nulled as well.
    viewFangkuanhouBottmom.setOnClickListener(null);
    viewFangkuanhouBottmom = null;
    viewJujueVip.setOnClickListener(null);
    viewJujueVip = null;
    viewJujueBottom.setOnClickListener(null);
    viewJujueBottom = null;
    viewJujueggBotton.setOnClickListener(null);
    viewJujueggBotton = null;
    viewFirstBottom.setOnClickListener(null);
    viewFirstBottom = null;
    viewShenhetongguoBottom.setOnClickListener(null);
    viewShenhetongguoBottom = null;
  }
}
