/*
 * Lets the user drill down from province to city to district, using a JSON table read from a raw
 * resource, and filters each level by the code chosen one level up. Tapping a row stores that
 * choice, clears every deeper choice and moves on to the next level. Tapping a tab reopens its
 * level only when the level above already has a choice. The sure button reports names and codes
 * through the listener.
 */
package com.dl.common.address;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dl.common.R;
import com.dl.common.utils.ToastUtil;
import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * 省市区选择:依次点选省、市、区(区只在类型 0 时选择),点确定回调名称和行政区划代码
 */
public class AddressPickerView extends LinearLayout {

    public interface OnAddressPickerSureListener {
        void onSureClick(String province, String city, String district,
                         String provinceCode, String cityCode, String districtCode);
    }

    /**
     * Indexed by level; a tab whose choice is cleared gets its hint text back from here.
     */
    private static final int[] HINTS = {R.string.common_province, R.string.common_city, R.string.common_district};

    private final AddressBean mData;
    private final TextView[] mTabs = new TextView[3];
    /**
     * Chosen item per level (0 province, 1 city, 2 district); null means nothing is chosen at that
     * level yet.
     */
    private final AddressBean.AddressItemBean[] mSelected = new AddressBean.AddressItemBean[3];
    /**
     * Kept parallel to the adapter rows, so a clicked row position maps straight to its item.
     */
    private final List<AddressBean.AddressItemBean> mItems = new ArrayList<>();
    private final ArrayAdapter<String> mAdapter;
    /**
     * The level currently listed; select writes its choice into this slot.
     */
    private int mLevel;
    private int mType;
    private OnAddressPickerSureListener mListener;

    public AddressPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.common_address_picker, this);
        mData = new Gson().fromJson(new InputStreamReader(
                getResources().openRawResource(R.raw.common_address), StandardCharsets.UTF_8), AddressBean.class);
        mTabs[0] = findViewById(R.id.common_address_province);
        mTabs[1] = findViewById(R.id.common_address_city);
        mTabs[2] = findViewById(R.id.common_address_district);
        for (int i = 0; i < 3; i++) {
            final int level = i;
            mTabs[i].setOnClickListener(v -> {
                // A deeper tab does nothing until its parent level is chosen, because showLevel
                // needs the parent's code to filter.
                if (level == 0 || mSelected[level - 1] != null) {
                    showLevel(level);
                }
            });
        }
        ListView listView = findViewById(R.id.common_address_list);
        mAdapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener((parent, view, position, id) -> select(position));
        findViewById(R.id.common_address_sure).setOnClickListener(v -> sure());
        showLevel(0);
    }

    /**
     * 0 = 省市区,其他 = 省市
     */
    public void setPickerType(int type) {
        mType = type;
        mTabs[2].setVisibility(type == 0 ? VISIBLE : GONE);
    }

    public void setOnAddressPickerSure(OnAddressPickerSureListener listener) {
        mListener = listener;
    }

    /**
     * mType starts at 0, so the picker uses three levels until setPickerType changes it.
     */
    private int levels() {
        return mType == 0 ? 3 : 2;
    }

    private void showLevel(int level) {
        mLevel = level;
        List<AddressBean.AddressItemBean> source = level == 0 ? mData.getProvince()
                : level == 1 ? mData.getCity() : mData.getDistrict();
        // Level 0 lists every province. Deeper levels keep only the items whose parent code equals
        // the chosen parent's code, for example only the cities of the picked province.
        String parentCode = level == 0 ? null : mSelected[level - 1].getAddress_code();
        mItems.clear();
        mAdapter.clear();
        for (AddressBean.AddressItemBean item : source) {
            if (parentCode == null || parentCode.equals(item.getAddress_parent_code())) {
                mItems.add(item);
                mAdapter.add(item.getAddress_name());
            }
        }
        for (int i = 0; i < 3; i++) {
            // Only the tab of the level being listed gets the highlight colour.
            mTabs[i].setTextColor(getResources().getColor(i == level ? R.color.common_main : R.color.common_text, null));
        }
    }

    private void select(int position) {
        mSelected[mLevel] = mItems.get(position);
        mTabs[mLevel].setText(mSelected[mLevel].getAddress_name());
        // A new choice makes the levels below it stale: picking another province clears city and
        // district and puts their hints back.
        for (int i = mLevel + 1; i < 3; i++) {
            mSelected[i] = null;
            mTabs[i].setText(HINTS[i]);
        }
        // At the last level for the current type the list stays put, so the user can re-pick. With
        // type 1, for example, choosing a city does not open districts.
        if (mLevel + 1 < levels()) {
            showLevel(mLevel + 1);
        }
    }

    private void sure() {
        // A complete address means the deepest level for this type is chosen. Because select
        // clears deeper levels and a level opens only after its parent is chosen, every level
        // above is chosen as well.
        if (mSelected[levels() - 1] == null) {
            ToastUtil.warn("请选择完整的地址");
            return;
        }
        if (mListener != null) {
            mListener.onSureClick(name(0), name(1), name(2), code(0), code(1), code(2));
        }
    }

    /**
     * Empty string for a level with no choice, such as the district in province-and-city mode.
     */
    private String name(int level) {
        return mSelected[level] == null ? "" : mSelected[level].getAddress_name();
    }

    private String code(int level) {
        return mSelected[level] == null ? "" : mSelected[level].getAddress_code();
    }
}
