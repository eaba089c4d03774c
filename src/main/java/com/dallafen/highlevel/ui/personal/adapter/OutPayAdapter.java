/*
 * Lists outgoing payments from orders, one fixed layout per order. Each row shows the price with a
 * leading minus sign, the order serial number and a reformatted creation time.
 */
package com.dallafen.highlevel.ui.personal.adapter;

import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.dl.common.utils.DataUtil;
import com.dl.common.utils.TimeUtil;
import com.dallafen.highlevel.R;
import com.dallafen.highlevel.ui.order.bean.OrderBean;

public class OutPayAdapter extends BGARecyclerViewAdapter<OrderBean> {

    public OutPayAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.personal_out_pay_item);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, OrderBean model) {
        // The price is turned into a string before formatting. The minus is always added in front,
        // so the value is shown as money paid out.
        helper.setText(R.id.tv_money, "-" + DataUtil.format2DecimalsWithout(model.getOrderPrice() + ""));
        helper.setText(R.id.tv_order_number, "ID: " + model.getSn());
        // The creation time must be in yyyy-MM-dd HH:mm:ss. It is shown as yyyy.MM.dd HH:mm,
        // dropping the seconds.
        helper.setText(R.id.tv_date, TimeUtil.timeFormat(model.getCreatedDate(),"yyyy-MM-dd HH:mm:ss","yyyy.MM.dd HH:mm"));
    }
}
