/*
 * Adapter for a grid or list of icons. When isNull is set, each cell is a grid cell with the
 * R.drawable.a2 background. Otherwise each data entry indexes icon[], and in grid mode the
 * ImageView is an Item whose grade, level and count come from the arrays at the same position.
 * changeBackGround moves the highlight from the last selected view to the new one.
 */
package com.galvelor.GameTool;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.galvelor.mojian.R;

public class MyAdapter extends BaseAdapter {
	private LayoutInflater mInflater;
	private int mItemIndex = -1;
	public int data[];
	public int iconid[];
	public int index;
	public int grade[], level[], count[];
	public Bitmap icon[];
	public boolean isList, isNull;
	Item item;
	/**
	 * Static, so the last highlighted view is shared by every MyAdapter instance.
	 */
	private static View temp;

	public MyAdapter(Context context) {
		mInflater = LayoutInflater.from(context);
	}

	public void setSelectItem(int index) {
		mItemIndex = index;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		// Any exception while binding is printed, and convertView is returned as it stands.
		try {
			if (isNull) {
				ViewHolder holder;
				if (convertView == null) {
					holder = new ViewHolder();
					convertView = mInflater.inflate(R.layout.gridview_style,
							null);
					holder.t0 = (ImageView) convertView
							.findViewById(R.id.imageView1);
					convertView.setTag(holder);
				} else {
					holder = (ViewHolder) convertView.getTag();
				}
				holder.t0.setBackgroundResource(R.drawable.a2);
			} else {
				if (data != null) {
					ViewHolder holder;
					if (convertView == null) {
						holder = new ViewHolder();
						if (isList) {
							convertView = mInflater.inflate(
									R.layout.listview_style, null);
							holder.t0 = (ImageView) convertView
									.findViewById(R.id.imageView1);
						} else {
							convertView = mInflater.inflate(
									R.layout.gridview_style, null);
							holder.t0 = (ImageView) convertView
									.findViewById(R.id.imageView1);
							// In grid mode the inflated ImageView must be an Item, or the cast
							// throws.
							item = (Item) holder.t0;
						}
						convertView.setTag(holder);
					} else {
						holder = (ViewHolder) convertView.getTag();
					}
					// data[position] is an index into icon[], and grade, level and count are read
					// at the same position.
					holder.t0.setImageBitmap(icon[data[position]]);
					if (isList) {
						convertView
								.setBackgroundResource(R.drawable.button_null);
					} else {
						item = (Item) holder.t0;
						item.grade = grade[position];
						item.level = level[position];
						item.count = count[position];
						item.setBackgroundResource(R.drawable.button_null);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return convertView;
	}

	final class ViewHolder {
		public ImageView t0;
	}

	public void changeBackGround(AdapterView<?> parent, View view, int position) {
		index = position;
		// The previous view gets button_null back before the new one gets button_force, so only
		// one view stays highlighted.
		if (temp != null) {
			temp.findViewById(R.id.imageView1).setBackgroundResource(
					R.drawable.button_null);
		}
		temp = view;
		view.findViewById(R.id.imageView1).setBackgroundResource(
				R.drawable.button_force);
	}

	@Override
	public int getCount() {
		// No data means zero rows, even when isNull is set.
		return data == null ? 0 : data.length;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}
}
