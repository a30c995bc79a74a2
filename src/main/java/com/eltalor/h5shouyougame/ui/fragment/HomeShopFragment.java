/*
 * Shows the shop tab: a three-title indicator tied to a pager of shop pages, the user's shop point
 * balance, and buttons to the bill, exchange and points-task screens. initView binds the views and
 * registers on BusUtils, and lazyLoad builds the indicator. onResume and the "Virtual_Exchange"
 * event refetch the point ratio, which fills data and tvPoint. The exchange button reads data, so
 * it does nothing until one fetch has succeeded. A "Physical_Exchange" event shows a success
 * dialog after 300 ms through a Handler, and onDestroy drops pending messages and unregisters from
 * the bus.
 */
package com.eltalor.h5shouyougame.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.AdaptScreenUtils;
import com.blankj.utilcode.util.BusUtils;
import com.eltalor.h5shouyougame.R;
import com.eltalor.h5shouyougame.adapter.pager.ShopPagerAdapter;
import com.eltalor.h5shouyougame.base.BaseFragment;
import com.eltalor.h5shouyougame.bean.PointScaleBean;
import com.eltalor.h5shouyougame.db.SQLiteDbHelper;
import com.eltalor.h5shouyougame.http.HttpCom;
import com.eltalor.h5shouyougame.http.JsonCallback;
import com.eltalor.h5shouyougame.http.McResponse;
import com.eltalor.h5shouyougame.tools.MCLog;
import com.eltalor.h5shouyougame.tools.MCUtils;
import com.eltalor.h5shouyougame.ui.activity.BillActivity;
import com.eltalor.h5shouyougame.ui.activity.ExchangePTBActivity;
import com.eltalor.h5shouyougame.ui.activity.IntegrationTaskActivity;
import com.eltalor.h5shouyougame.ui.activity.LoginActivity;
import com.eltalor.h5shouyougame.ui.dialog.ExchangeOkDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import skin.support.content.res.SkinCompatResources;

/**
 * 商店界面
 */
public class HomeShopFragment extends BaseFragment {
  private static final String TAG="HomeShopFragment";
  LinearLayout btnZd;
  TextView btnDuihuan;
  TextView btnPoint;
  MagicIndicator indicator;
  ViewPager shopViewPager;

  TextView tvPoint;
  /**
   * The last ratio reply; it stays null until getPoint first succeeds and keeps its old value when
   * a fetch fails.
   */
  private PointScaleBean data;

  /**
   * Tab titles for the indicator; getCount returns its size, so the number of entries is the
   * number of tabs.
   */
  ArrayList<String> titleArr=new ArrayList<>();

  @Override protected int setContentView() {
    return R.layout.fm_home_shop;
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    MCLog.e(TAG,"保存数据");
  }

  /**
   * Only logs; it reads an int from the saved bundle but restores no state.
   */
  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    if(savedInstanceState!=null){
      MCLog.e(TAG,"恢复数据"+savedInstanceState.getInt("aaa"));
    }
  }

  /**
   * ButterKnife.bind must run before any view field is used, since the fields are null until then.
   * With an offscreen limit of 2, all three pages stay alive: from page 0, pages 1 and 2 are both
   * within two steps.
   */
  @Override protected void initView(View rootView) {
    ButterKnife.bind(this,rootView);
    BusUtils.register(this);
    shopViewPager.setOffscreenPageLimit(2);
    ShopPagerAdapter shopPagerAdapter=new ShopPagerAdapter(getChildFragmentManager());
    shopViewPager.setAdapter(shopPagerAdapter);
  }

  /**
   * The indicator is built on lazy load rather than in initView.
   */
  @Override protected void lazyLoad() {
    initMagicIndicator();
  }
  /**
   * Handles the three buttons bound by the generated binding. SQLiteDbHelper.getUser returning
   * null is treated as logged out, and that case opens LoginActivity.
   */
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.btn_zd://换购明细

        if(SQLiteDbHelper.getUser()==null){
          startActivity(new Intent(getActivity(), LoginActivity.class));
        }else {
          Intent intent=new Intent(getActivity(), BillActivity.class);
          intent.putExtra("inputType",3);
          startActivity(intent);
        }

        break;
      case R.id.btn_duihuan://点币兑换
        if(SQLiteDbHelper.getUser()==null){
          startActivity(new Intent(getActivity(), LoginActivity.class));
        }else {
          // Without a ratio reply, the tap is ignored and gives no feedback.
          if(data==null){
            return;
          }
          Intent intent=new Intent(getActivity(), ExchangePTBActivity.class);
          // Both strings from the server go through Integer.parseInt, so a non-numeric value
          // throws NumberFormatException here.
          intent.putExtra("bili",Integer.parseInt(data.getRatio()));
          intent.putExtra("point",Integer.parseInt(data.getShop_point()));
          startActivity(intent);
        }

        break;
      // Unlike the other two buttons, this one opens its screen without a login check.
      case R.id.btn_point://积分任务
        startActivity(new Intent(getActivity(), IntegrationTaskActivity.class));
        break;
    }
  }

  /**
   * The ratio is fetched on every resume, not only the first time.
   */
  @Override public void onResume() {
    super.onResume();
    Log.e(TAG,"进入了onResume");
    getPoint();
  }

  //获取点比例
  private void getPoint(){
    // tag(this) groups the request under this fragment in OkGo. On success the body's data
    // replaces the field, and its shop point string goes straight into tvPoint.
    OkGo.<McResponse<PointScaleBean>>post(HttpCom.SHOP_PointRatio).tag(this).execute(new JsonCallback<McResponse<PointScaleBean>>() {
      @Override
      public void onSuccess(Response<McResponse<PointScaleBean>> response) {
        data=response.body().data;
        tvPoint.setText(data.getShop_point());
      }
      @Override public void onError(Response<McResponse<PointScaleBean>> response) {
        // Only failures that carry an exception are logged, and the screen is left as it was.
        if(response.getException()!=null){
          MCLog.e("获取比例失败",MCUtils.getErrorString(response));
        }
      }
    });
  }


  //指示器
  private void initMagicIndicator(){
    // Each tab gets a title view. Its text size and width are given in pt and converted to pixels
    // by AdaptScreenUtils, for example 13 pt for the text and 50 pt for the width.
    titleArr.add("全部");
    titleArr.add("虚拟");
    titleArr.add("实物");
    final CommonNavigator commonNavigator=new CommonNavigator(getActivity());
    commonNavigator.setAdapter(new CommonNavigatorAdapter() {
      @Override public int getCount() {
        return titleArr.size();
      }
      @Override public IPagerTitleView getTitleView(Context context, final int index) {
        ColorTransitionPagerTitleView colorTransitionPagerTitleView=new ColorTransitionPagerTitleView(context);
        colorTransitionPagerTitleView.setText(titleArr.get(index));
        colorTransitionPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AdaptScreenUtils.pt2Px(13));
        colorTransitionPagerTitleView.setWidth(AdaptScreenUtils.pt2Px(50));
        // The normal color comes from plain resources, while the selected color and the indicator
        // line go through SkinCompatResources, so they follow the active skin.
        colorTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.font_999999));
        colorTransitionPagerTitleView.setSelectedColor(SkinCompatResources.getColor(getContext(), R.color.font_lan));
        // Tapping a title moves the pager to that title's index; index is final so the listener
        // can capture it.
        colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View v) {
            shopViewPager.setCurrentItem(index);
          }
        });
        return colorTransitionPagerTitleView;
      }

      @Override public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator linePagerIndicator=new LinePagerIndicator(context);
        // MODE_EXACTLY keeps the underline at the fixed 30 pt width instead of the title's width.
        linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        linePagerIndicator.setLineHeight(AdaptScreenUtils.pt2Px(2));
        linePagerIndicator.setLineWidth(AdaptScreenUtils.pt2Px(30));
        linePagerIndicator.setColors(SkinCompatResources.getColor(getContext(), R.color.font_lan));
        return linePagerIndicator;
      }
    });
    indicator.setNavigator(commonNavigator);
    // ViewPagerHelper forwards the pager's scroll and selection events to the indicator, so
    // swiping and tapping stay in sync.
    ViewPagerHelper.bind(indicator,shopViewPager);
  }

  //订阅消息 弹出兑换成功提示
  Handler methodHandler=new Handler(){
    @Override public void handleMessage(Message msg) {
      switch (msg.what){
        case 1:
          ExchangeOkDialog dialog=new ExchangeOkDialog(getActivity(), R.style.MyDialogStyle);
          dialog.show();
          break;
      }
    }
  };
  @BusUtils.Bus(tag = "Physical_Exchange")
  public void BusMethod(){
    // The dialog is shown 300 ms after the bus event through message 1, which onDestroy can
    // cancel.
    methodHandler.sendEmptyMessageDelayed(1,300);
  }

  //刷新点币(虚拟刷新)
  @BusUtils.Bus(tag = "Virtual_Exchange")
  public void VirtualBusMethod(){
    getPoint();
  }


  @Override public void onDestroy() {
    super.onDestroy();
    // Removing message 1 stops a pending dialog from opening after the fragment is gone.
    methodHandler.removeMessages(1);
    BusUtils.unregister(this);
  }
}
