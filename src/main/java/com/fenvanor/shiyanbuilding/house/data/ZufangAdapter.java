/*
 * Binds a list of Zufang_item records to list rows, inflating the ac_zufang layout and filling
 * name, price, unit and area text from each item. The list given to the constructor is kept by
 * reference, so changes to it appear after the view refreshes. Rows are recycled through a
 * ViewHolder stored as each view's tag.
 */
package com.fenvanor.shiyanbuilding.house.data;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvanor.shiyanbuilding.R;
import com.fenvanor.shiyanbuilding.item.Zufang_item;

import java.util.ArrayList;
import java.util.List;

public class ZufangAdapter extends BaseAdapter {

	private List<Zufang_item> datas = new ArrayList<Zufang_item>();
	private Context context;
	private ViewHolder holder;

	public ZufangAdapter(Context context, List<Zufang_item> datas) {
		this.context = context;
		this.datas = datas;
	}

	@Override
	public int getCount() {
		return datas.size();
	}

	@Override
	public Object getItem(int position) {
		return datas.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids shift when items are inserted or removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Zufang_item data = datas.get(position);

		// Only a fresh row inflates and looks up its views; a recycled row reuses the holder from
		// its tag.
		if (convertView == null) {
			holder = new ViewHolder();

			convertView = LayoutInflater.from(context).inflate(
					R.layout.ac_zufang, null);

			holder.name = (TextView) convertView
					.findViewById(R.id.newHousezf_Name);
			holder.price = (TextView) convertView
					.findViewById(R.id.numpic_zf);
			holder.mianji=(TextView)convertView.findViewById(R.id.pfm_zf);
			holder.huxing=(TextView)convertView.findViewById(R.id.huxing_zf);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		//加载缩略图
		if (holder.img != null && (data.getPic_NewHouseBusiness() == null || data.getPic_NewHouseBusiness().equals("暂无") ||  data.getPic_NewHouseBusiness().equals("暂无资料"))) {
			holder.img.setImageResource(R.drawable.ic_290x120);
		}
		holder.name.setText(data.getName_NewHouseBusiness());
		holder.price.setText(data.getPrice_NewHouseBusiness());
		holder.huxing.setText(data.getTel_unit());
		holder.mianji.setText(data.getTel_mianji());
	
		return convertView;
	}

	class ViewHolder {

		TextView name;
		TextView price;
		TextView address;
		ImageView status;
		ImageView img;
		TextView mianji;
		TextView huxing;

	}

}
