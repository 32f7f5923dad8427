/*
 * Fills rows of a list widget from ErshoufangData records, one row per list entry, using the
 * item_newershoufang layout. getView inflates a row only when no recycled view is passed in, looks
 * up its six child views once and keeps them in a ViewHolder set as the row's tag, so later calls
 * on a recycled row skip the lookups. The adapter keeps the caller's list object, not a copy, so
 * getCount and getView see that list's current contents.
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

import java.util.ArrayList;
import java.util.List;

import me.maxwin.view.Tools;

public class ErshoufangAdapter extends BaseAdapter {

	private List<ErshoufangData> datas = new ArrayList<ErshoufangData>();
	private Context context;
	/**
	 * Scratch slot overwritten at the start of each getView call, with a new holder or with the
	 * recycled row's tag, so no value carries over between rows through it.
	 */
	private ViewHolder holder;

	public ErshoufangAdapter(Context context, List<ErshoufangData> datas) {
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
		// The id is the position itself, so it follows the slot, not the record, if the list is
		// reordered.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ErshoufangData data = datas.get(position);

		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_newershoufang, null);
			holder.img = (ImageView) convertView
					.findViewById(R.id.newHouseer_img);
			holder.name = (TextView) convertView
					.findViewById(R.id.newHouseer_Name);
			holder.price = (TextView) convertView.findViewById(R.id.numpic);
			holder.mianji = (TextView) convertView.findViewById(R.id.pfm);
			holder.huxing = (TextView) convertView.findViewById(R.id.huxing);
			holder.address = (TextView) convertView
					.findViewById(R.id.newHouseBuser_Address);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Null and the two placeholder texts fall back to the bundled drawable; setting it
		// explicitly also replaces the image a recycled row showed for its previous record.
		if (data.getPic_NewHouseBusiness() != null
				&& !data.getPic_NewHouseBusiness().equals("暂无")
				&& !data.getPic_NewHouseBusiness().equals("暂无资料")) {
			Tools.setImageFromUrl(data.getPic_NewHouseBusiness(), holder.img);
		} else {
			holder.img.setImageResource(R.drawable.ic_290x120);
		}
		holder.name.setText(data.getName_NewHouseBusiness());
		holder.price.setText(data.getPrice_NewHouseBusiness());
		holder.address.setText(data.getAddress_NewHouseBusiness());
		// The huxing view takes tel_unit and the mianji view takes tel_mianji, not the
		// NewHouseBusiness fields of the same record.
		holder.huxing.setText(data.getTel_unit());
		holder.mianji.setText(data.getTel_mianji());
		return convertView;
	}

	class ViewHolder {

		ImageView img;
		TextView name;
		TextView price;
		TextView mianji;
		TextView address;
		TextView huxing;
	}

}
