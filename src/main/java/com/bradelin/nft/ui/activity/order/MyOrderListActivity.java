/*
 * Shows the order center as five swipeable order lists under a sliding tab bar, with a subtitle
 * that opens the transfer records screen. initTab creates one OrderCommonFragment per title, and
 * setListener keeps the tab bar, pager and currentPosition in step. getInitData sets up the
 * subtitle link to GiftListActivity.
 */
package com.bradelin.nft.ui.activity.order;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradelin.nft.R;
import com.bradelin.nft.base.BaseActivity;
import com.bradelin.nft.base.baselist.HsScrollViewPagerAdapter;
import com.bradelin.nft.ui.fragment.OrderCommonFragment;
import com.bradelin.nft.widget.tab.SlidingTabLayout;
import com.bradelin.nft.widget.tab.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

public class MyOrderListActivity extends BaseActivity {
	@BindView(R.id.mSlidingTab)
	SlidingTabLayout mSlidingTab;
	@BindView(R.id.viewPager)
	ViewPager viewPager;
	private List<Fragment> mFragments = new ArrayList<>();
	private List<String> mTitles = new ArrayList<>();
	/**
	 * Index of the shown page, written by tab taps and swipes; it is 0 when initTab applies it.
	 */
	private int currentPosition = 0;

	@Override
	public void onCreateNew(Bundle savedInstanceState) {
		setShowTitleBar(true);
		setShowBack(true);
		setTitle(R.string.order_center);
		initTab();
		setListener();
	}


    @Override
	public void getInitData() {
		// 设置二级标题
		setShowSubTitle(true);
		// mSubtitle comes from BaseActivity. It is made visible first, then given its text and a
		// click that opens GiftListActivity.
		mSubtitle.setText("转赠记录");
		mSubtitle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
                openActivity(GiftListActivity.class);
			}
		});
	}

    private void setListener() {
		mSlidingTab.setOnTabSelectListener(new OnTabSelectListener() {
			@Override
			public void onTabSelect(int position) {
				viewPager.setCurrentItem(position);
				currentPosition = position;
			}

			@Override
			public void onTabReselect(int position) {
			}
		});
		//监听ViewPager滑动改变状态
		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageSelected(int position) {
				currentPosition = position;
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
	}

	private void initTab() {
		// Filled in the same loop as the fragments, so title i always belongs to fragment i.
		List<String> titleList = new ArrayList<>();
		mTitles.add(getString(R.string.order_all));
		mTitles.add(getString(R.string.order_bought));
		mTitles.add("转入作品");
		mTitles.add(getString(R.string.order_on_resale));
		mTitles.add(getString(R.string.order_successful_resale));
		for (int i = 0; i < mTitles.size(); i++) {
			titleList.add(mTitles.get(i));
			// Each fragment receives its tab index as a string, "0" for the first tab through "4"
			// for the fifth, so reordering mTitles changes which index each title gets.
			mFragments.add(OrderCommonFragment.newInstance("" + i));
		}
		HsScrollViewPagerAdapter adapter =
				new HsScrollViewPagerAdapter(getSupportFragmentManager(), mFragments, titleList);
		if (mFragments.size() < 1) {
			return;
		}
		viewPager.setAdapter(adapter);
		mSlidingTab.setViewPager(viewPager);
		viewPager.setCurrentItem(currentPosition);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Binds the annotated views to this activity after the base class's onCreate has run.
		ButterKnife.bind(this);
	}

	@Override
	public int getContentViewId() {
		return R.layout.activity_my_order_list;
	}
}
