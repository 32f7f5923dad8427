/*
 * Fills rows of a list widget from NewHouseBusinessData records with the item_newhousebusiness
 * layout, reusing recycled rows through a ViewHolder stored as each row's tag so the child views
 * are looked up only when a row is first inflated. Each bind sets the picture, name, price and
 * address, and picks a status icon from the record's status text. The caller's list object is
 * kept, not copied.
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

public class NewHouseBusinessAdapter extends BaseAdapter {

	private List<NewHouseBusinessData> datas = new ArrayList<NewHouseBusinessData>();
	private Context context;
	/**
	 * Shared scratch slot; each getView call reassigns it before any use, so nothing from a
	 * previous row leaks through it.
	 */
	private ViewHolder holder;

	public NewHouseBusinessAdapter(Context context,
			List<NewHouseBusinessData> datas) {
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
		// Position doubles as id, so ids follow list slots, not records.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		NewHouseBusinessData data = datas.get(position);

		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_newhousebusiness, null);
			holder.img = (ImageView) convertView
					.findViewById(R.id.newHouseBusiness_img);
			holder.name = (TextView) convertView
					.findViewById(R.id.newHouseBusiness_buildingName);
			holder.status = (ImageView) convertView
					.findViewById(R.id.status_newHouseBusiness);
			holder.price = (TextView) convertView
					.findViewById(R.id.newHouseBusiness_buildingPrice);
			holder.address = (TextView) convertView
					.findViewById(R.id.newHouseBusiness_buildingAddress);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Null or either placeholder text gives the bundled drawable, which also replaces whatever
		// a recycled row last showed.
		if (data.getPic_NewHouseBusiness() != null
				&& !data.getPic_NewHouseBusiness().equals("暂无")
				&& !data.getPic_NewHouseBusiness().equals("暂无资料")) {
			Tools.setImageFromUrl(data.getPic_NewHouseBusiness(), holder.img);
		} else {
			holder.img.setImageResource(R.drawable.ic_290x120);
		}
		holder.name.setText(data.getName_NewHouseBusiness());
		// a recycled row may still have the status icon hidden
		holder.status.setVisibility(View.VISIBLE);
		// Five exact status texts each select one icon, for example 在售 gives common_onsell; any
		// other text hides the icon with INVISIBLE, which keeps its space in the row.
		if (data.getStatus_NewHouseBusiness().equals("待售")) {
			holder.status.setImageResource(R.drawable.common_plan);
		} else if (data.getStatus_NewHouseBusiness().equals("在售")) {
			holder.status.setImageResource(R.drawable.common_onsell);
		} else if (data.getStatus_NewHouseBusiness().equals("售完")) {
			holder.status.setImageResource(R.drawable.common_sellout);
		} else if (data.getStatus_NewHouseBusiness().equals("尾盘")) {
			holder.status.setImageResource(R.drawable.common_residuehouse);
		} else if (data.getStatus_NewHouseBusiness().equals("新盘")) {
			holder.status.setImageResource(R.drawable.common_newhouse);
		} else {
			holder.status.setVisibility(View.INVISIBLE);
		}
		holder.price.setText(data.getPrice_NewHouseBusiness());
		holder.address.setText(data.getAddress_NewHouseBusiness());
		return convertView;
	}

	class ViewHolder {

		ImageView img, favorableTag, status;
		TextView name, price, address, favorableHas, favorable;
	}

}
