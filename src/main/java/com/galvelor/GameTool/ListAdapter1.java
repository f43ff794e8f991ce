/*
 * Adapter whose row layout and content depend on `type`: 成就 rows read from Info's flat achievement
 * table, 任务 rows come from Info.taskStr with inline colour markup, and boss获得 rows come from the
 * parallel itemId/itemType/itemCount arrays. Before the list asks for views, the caller sets
 * count, type and the arrays that type reads (achieve backgrounds, icon2). Recycled views carry a
 * ViewHolder tag, and a holder only has the fields that its type filled when it was inflated. For
 * 任务 rows, getTaskStr fills the shared sign/color arrays, and getView applies them right after, so
 * the two calls must stay in that order.
 */
package com.galvelor.GameTool;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galvelor.GameLib.GameLogic;
import com.galvelor.GameLib.Info;
import com.galvelor.logic.BossDialog;
import com.galvelor.mojian.MainThread;
import com.galvelor.mojian.R;

public class ListAdapter1 extends BaseAdapter {
	private LayoutInflater mInflater;
	private int mItemIndex = -1;
	int achieveColor;
	int backColor;
	/**
	 * Row count reported by getCount; it must fit the arrays or table read for the current type.
	 */
	public int count; 
	/**
	 * Parallel per-position arrays for boss获得 rows; itemId indexes icon2, itemType picks the icon
	 * source.
	 */
	public int itemId[];
	public int itemType[];
	public int itemCount[];
	public int index;
	public int type;
	/**
	 * Background bitmaps: indices 0, 2 and 4 (name, content, prize) go on achieved or current
	 * rows, and 1, 3 and 5 go on the others.
	 */
	public Bitmap achieve[];
	public Bitmap icon0[];
	public Bitmap icon1[];
	public Bitmap icon2[];
	private View temp;
	SpannableStringBuilder style;
	Context context;
	String process;
	String get;
	/**
	 * Span offsets as start/end pairs into the text that getTaskStr returns, with -1 marking an
	 * unused pair; color[k] is the wordColor index for pair k.
	 */
	int sign[];
	int color[];
	static final byte 成就=0;
	static final byte boss获得=2;
	static final byte 任务=1;
	/**
	 * ARGB colours indexed by the digit after '#'; a '0' closes a span, so getTaskStr never stores
	 * index 0.
	 */
	int wordColor[] = {    
        0xff000000, 0xff7ec1e5, 0xfffdffea, 0xff65d86d,   
        0xff3db4eb, 0xffb25ff9, 0xfff9a12f, 0xffea314b  
	};  
	public ListAdapter1(Context context) {
		this.context=context;
		mInflater = LayoutInflater.from(context);
	}
	public void setSelectItem(int index) {
		mItemIndex = index;
	}
	@Override
	public int getCount() {
		return count;
	} 
	@Override
	public Object getItem(int position) {
		return null;
	} 
	@Override
	public long getItemId(int position) {
		return 0;
	}     
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) { 
			holder = new ViewHolder();
			if(type==成就){
				convertView = mInflater.inflate(R.layout.listcell1,null);
				holder.name = (TextView) convertView.findViewById(R.id.name);
				holder.name.getPaint().setFakeBoldText(true);
				holder.listcount = (TextView) convertView.findViewById(R.id.listcount);
				holder.listcount.getPaint().setFakeBoldText(true);
				holder.content=(TextView) convertView.findViewById(R.id.content);
				holder.content.getPaint().setFakeBoldText(true);
				holder.prize=(TextView) convertView.findViewById(R.id.prize);
				holder.prize.getPaint().setFakeBoldText(true);
				// Strings and colours are loaded on the first 成就 inflation and reused for later
				// rows.
				if(process==null){
					process=Tool.getString(MainThread.getContextInstance(), R.string.完成度);
				}
				if(get==null) {
					achieveColor=MainThread.getContextInstance().getResources().getColor(R.color.achieve);
					backColor=MainThread.getInstance().getResources().getColor(R.color.black);
					get=Tool.getString(MainThread.getContextInstance(), R.string.已获得);
				}
			}else if(type==任务) {
				convertView = mInflater.inflate(R.layout.listcell2,null);
				holder.content=(TextView) convertView.findViewById(R.id.content);
				holder.content.getPaint().setFakeBoldText(true);
				holder.prize=(TextView) convertView.findViewById(R.id.prize);
				holder.prize.getPaint().setFakeBoldText(true);
			}else if(type==boss获得){
				convertView = mInflater.inflate(R.layout.listcell3,null);
				holder.content=(TextView) convertView.findViewById(R.id.content);
				holder.content.getPaint().setFakeBoldText(true);
				holder.prize=(TextView) convertView.findViewById(R.id.prize);
				holder.prize.getPaint().setFakeBoldText(true);
				holder.prize.setTextColor(MainThread.getInstance().getResources().getColor(R.color.Prize0));
				holder.icon = (Item) convertView.findViewById(R.id.imageView1);
				holder.icon.setBackgroundDrawable(Tool.changeBitToDraw(context.getResources(), BossDialog.back));
			}
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
        switch(type) {
        case 成就:
        	
    		// Each achievement takes achievementLen ints starting at position*achievementLen:
    		// offsets 0 and 1 index achievementStr, 2 picks the progress source, 3 is the target,
    		// 4 indexes achievementCount, 6 enables progress and 7 is the prize amount. With
    		// achievementLen 8, position 2 reads slots 16 to 23.
    		holder.name.setText(Info.achievementStr[Info.achievementInfo[position*Info.achievementLen]]);
    		holder.content.setText(Info.achievementStr[Info.achievementInfo[position*Info.achievementLen+1]]);
        	if(Info.achievementRms[position]==0){
               	// Both branches build the same text; Tool.setImgStyle gets range 0–1 of it with
               	// R.drawable.zuan1.
               	style=new SpannableStringBuilder("  X "+Info.achievementInfo[position*Info.achievementLen+7]);
    			Tool.setImgStyle(style,0,1,R.drawable.zuan1);
        	}else if(Info.achievementRms[position]>=1) {
        		style=new SpannableStringBuilder("  X "+Info.achievementInfo[position*Info.achievementLen+7]); 
    			Tool.setImgStyle(style,0,1,R.drawable.zuan1);
        	}
    		holder.prize.setText(style);
    		// Cleared first because a recycled view may still show another row's text; only
    		// unachieved rows with offset 6 equal to 1 set it again.
    		holder.listcount.setText("");
    		if(Info.achievementRms[position]==0){
    			holder.name.setBackgroundDrawable(Tool.changeBitToDraw(context.getResources(),achieve[1]));
    			holder.content.setBackgroundDrawable(Tool.changeBitToDraw(context.getResources(),achieve[3]));
    			holder.prize.setBackgroundDrawable(Tool.changeBitToDraw(context.getResources(),achieve[5]));
    			holder.listcount.setTextColor(backColor);
    			if(Info.achievementInfo[position*Info.achievementLen+6]==1){
	    			if(Info.achievementInfo[position*Info.achievementLen+2]==7) {
		    			// Progress source 7 shows Info.rmsOnealValue[48], 8 shows Info.zuanCount,
		    			// and any other value shows achievementCount[offset 4], for example
		    			// "<process>:3 / 10".
		    			holder.listcount.setText(process+":"+Info.rmsOnealValue[48]+" / "+Info.achievementInfo[position*Info.achievementLen+3]);
	    			}else if(Info.achievementInfo[position*Info.achievementLen+2]==8) {
		    			holder.listcount.setText(process+":"+Info.zuanCount+" / "+Info.achievementInfo[position*Info.achievementLen+3]);
	    			}else {
	        			holder.listcount.setText(process+":"+Info.achievementCount[Info.achievementInfo[position*Info.achievementLen+4]]+" / "+Info.achievementInfo[position*Info.achievementLen+3]);
	    			}
    			}
    	    }else if(Info.achievementRms[position]>=1) {
    			holder.name.setBackgroundDrawable(Tool.changeBitToDraw(context.getResources(),achieve[0]));
    			holder.content.setBackgroundDrawable(Tool.changeBitToDraw(context.getResources(),achieve[2]));
    			holder.prize.setBackgroundDrawable(Tool.changeBitToDraw(context.getResources(),achieve[4]));
    			holder.listcount.setTextColor(achieveColor);
    			holder.listcount.setText(get);
    	    }
        break;
        case 任务:
        	String tas;
        	// Rows run newest first: while taskId < taskLen, position 0 shows the current task, so
        	// with taskId 5, position 3 shows taskStr[2]. Otherwise row 0 shows
        	// taskStr[taskLen-1]. count must keep these indexes at or above zero.
        	if(Info.taskId<Info.taskLen) {
        		tas=getTaskStr(Info.taskStr[Info.taskId-position]);
        	}else {
        		tas=getTaskStr(Info.taskStr[Info.taskLen-1-position]);
        	}
        	style=new SpannableStringBuilder(tas); 
        	// sign was just rebuilt by getTaskStr for this row; spans are applied until a pair
        	// starts with -1.
        	if(sign!=null) {
        		for(int i=0;i<sign.length;i+=2) {
        			if(sign[i]==-1) {
	        			break;
        			}else {
        				// sign holds two ints per span, so pair i maps to color[i/2]; i=2 uses
        				// color[1].
        				Tool.setTextColor(style,sign[i],sign[i+1], wordColor[color[i/2 ]]);
        			}
        		}
        	}
        	holder.content.setText(style);
    		if(position>Info.taskId&&position!=Info.taskLen-1) {
    			holder.content.setBackgroundDrawable(Tool.changeBitToDraw(context.getResources(),achieve[3]));
    			holder.prize.setBackgroundDrawable(Tool.changeBitToDraw(context.getResources(),achieve[5]));
    		}else {
    			holder.content.setBackgroundDrawable(Tool.changeBitToDraw(context.getResources(),achieve[2]));
    			holder.prize.setBackgroundDrawable(Tool.changeBitToDraw(context.getResources(),achieve[4]));
    		}
    		// For any position above 0 the first test holds, so the row shows 已完成. Position 0
    		// shows 已完成 when taskId equals taskLen and 进行中 otherwise.
    		if(((Info.taskId-position)<Info.taskId)||(Info.taskId-position)==Info.taskLen){
    			holder.prize.setText(Tool.getString(MainThread.getContextInstance(), R.string.已完成));
    		}else if((Info.taskId-position)==Info.taskId){
    			holder.prize.setText(Tool.getString(MainThread.getContextInstance(), R.string.进行中));
    		}else {
    			holder.prize.setText("");
    		}
        	break;
        case boss获得:
        	holder.content.setText(GameLogic.cs[position]);
        	holder.prize.setText(" X "+itemCount[position]);
        	holder.icon.count=1;
   		 // Types 2 and 4 both show icon2[itemId[position]], and 3 shows Info.money; other types
   		 // keep whatever bitmap the view already had.
   		 switch (itemType[position]) {
			 case 2:
				 holder.icon.setImageBitmap(icon2[itemId[position]]);
				 holder.icon.level=1;
				break;	
			 case 4:
				 holder.icon.setImageBitmap(icon2[itemId[position]]);
				 holder.icon.level=1;
				break;
			 case 3://钱币
				 holder.icon.setImageBitmap(Info.money);
				 holder.icon.level=1;
				break;
			 default :
				break;
   		 }
        break;
    	}
		return convertView;
	}

	final class ViewHolder {
		public Item icon;
		public TextView name;
		public TextView listcount;
		public TextView prize;
		public TextView content;
	}
	/**
	 * Only records the position and view; no background is changed here.
	 */
	public void changeBackGround(AdapterView<?> parent, View view, int position) {
		index = position; 
		temp=view;
    }
	/**
	 * Strips "#d" markers, where d is one digit: a nonzero d opens a span at the current output
	 * length with colour d, and '0' closes it and moves to the next span. There is room for two
	 * spans. Example: "a#3bc#0d" returns "abcd" with sign {1,3,-1,-1} and color {3,0}. The local
	 * count is separate from the field.
	 */
	public String getTaskStr(String ss) {
		int len=ss.length();
		// Reset on every call, so spans from the previous row never carry over.
		sign= new int[]{-1,-1,-1,-1};
		color= new int[2];
		int count=0;
		char tx;
		StringBuffer sb = new StringBuffer();  
		for (int i = 0; i < len; i++) {
			tx=ss.charAt(i);
			if(tx=='#') { 
				i++;
				// A non-digit after '#' throws NumberFormatException, and a '#' at the end throws
				// StringIndexOutOfBoundsException.
				int colorI=Integer.parseInt(ss.charAt(i)+"");
				if(colorI!=0){
					sign[count*2]=sb.length() ;
					color[count]=colorI;
				}else {
					sign[count*2+1]=sb.length();
					count++;
				}
				continue;
			}
			sb.append(tx);
			
		}
		return sb.toString();
	}
}
