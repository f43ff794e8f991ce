/*
 * Shows a billing prompt for one of five SMS purchase types and walks it through a small state
 * machine: prompt, sending, success, failure and billing-setup failure. The constructor fixes the
 * purchase type and registers the instance for getInstance(). init() loads the three bitmaps that
 * onCreate() uses for the background and the two buttons. Touches on the left and right buttons
 * become OK and CANCEL in keySms(), which moves smsState and redraws through setSmsText().
 * sucess() applies the reward to the shared game logic, and miss() closes the dialog and clears
 * the logic's reference to it.
 */
package com.galvelor.logic;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvelor.GameLib.GameLogic;
import com.galvelor.GameLib.Info;
import com.galvelor.GameTool.Tool;
import com.galvelor.androidTool.AndroidUtil;
import com.galvelor.mojian.BaseDialog;
import com.galvelor.mojian.MainThread;
import com.galvelor.mojian.R;
import com.tencent.webnet.PreSMSReturn;

public class SmsQQView extends BaseDialog {

	/**
	 * States for smsState. Values 0 to 3 also index the second dimension of smsStr; 初始化失败 (4) has
	 * no column there and is shown from qq_str or a fixed message instead.
	 */
	public final byte 界面 = 0;
	public final byte 发送中 = 1;
	public final byte 发送成功 = 2;
	public final byte 发送失败 = 3;
	public final byte 初始化失败 = 4;

    String qq_str = null;
	public static boolean SMS_DEBUG = true;
	public static SmsQQView smsQQView;
	public static MainThread ss = null;
	public byte smsState;

	Bitmap[] src;

	public static final byte OK = 0;
	public static final byte CANCEL = 1;

	public static final byte ZHENGBAN = 0;// 正版激活
	public static final byte FUHUO = 1;// 复活并无敌3分钟
	public static final byte GIFT = 2;// 钻石和金钱
	public static final byte GOLD = 3;// 大量钻石
	public static final byte GOLD2 = 4;// 金钱

	public static byte smsType;// 现在发送的短信类型

	public byte[] smsCount = { 0, 1, 0, 1, 0, 1, 0, 1};

	/**
	 * Rows follow the type constants and columns the states 0 to 3, so smsStr[FUHUO][发送成功] is row
	 * 1, column 2: the revive success text.
	 */
	public String smsStr[][] = {
			{ "英雄再次踏上征程，数十种装备等待您的锻造，与强大的恶魔战斗。马修能否顺利找回同伴？一切都在等待你的开启，请开始英雄之旅吧！需信息费4元",
					"发送中", "短信发送成功，游戏激活成功,新游戏后此功能不再重新收费",
					"短信发送失败，是否返回购买界面" },

			{ "英雄岂能就此倒下？立即原地满血满蓝复活吧！额外赠您3分钟无敌时间，对敌人不再惧怕。 需信息费2元",
					"发送中", "短信发送成功，人物复活",
					"短信发送失败，是否返回购买界面" },

			{ 
				"立即获得礼包，内含钻石100颗，并额外赠您50万金币。需信息费6元",
				"发送中",
				"短信发送成功，获得钻石100颗，50万金币",
				"短信发送失败，是否返回购买界面"
					 },

			{ 
				"立即获得vip礼包，钻石300颗，并额外赠您200万金币。需信息费8元",
				"发送中",
					"短信发送成功，获得钻石300颗，并额外赠您200万金币",
				"短信发送失败，是否返回购买界面" },

			{ "立即获得200万金币，道具随意买，升级升到爽。需信息费4元",
					"发送中", "短信发送成功，获得200万金币",
					"短信发送失败，是否返回购买界面" },

	};

	/**
	 * These parallel arrays are also indexed by the type constants 0 to 4.
	 */
	String[] smsM = { "00", "01", "02", "03", "04" };
	String gameid = "09";
	String[] billingName = { "正版激活", "英雄复活", "礼包", "VIP礼包", "购买金币" };
	String[] billingDescription = { "开启所有关卡",
			"立即原地满血满蓝复活",
			"立即获得礼包，内含钻石100颗，并额外赠您50万金币",
			"立即获得vip礼包，钻石300颗，并额外赠您200万金币",
			"立即获得200万金币，道具随意买，升级升到爽" };
	int[] value = { 400, 200, 600, 1000, 400 };// 各计费点的价格

	TextView smsText;
	ImageView LButton;
	ImageView RButton;
	PreSMSReturn smsReturn;

	/**
	 * Writes the shared static smsType and makes this the instance that getInstance() returns.
	 */
	public SmsQQView(MainThread mainThread, GameLogic logic, int style,byte smsType) {
		super(mainThread, logic, style);
		this.smsType = smsType;
		smsQQView = this;
	}

	public static SmsQQView getInstance() {
		return smsQQView;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// init() must have filled src first: index 2 becomes the background and indexes 0 and 1
		// the buttons.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.smsqq1);

		AndroidUtil
		.setViewBackGround(
				this,
				R.id.relativeLayout,
				Tool.changeBitToDraw(getContext().getResources(),src[2]));
		
		smsText = (TextView) findViewById(R.id.smsText);
		LButton = (ImageView) findViewById(R.id.LButton);
		RButton = (ImageView) findViewById(R.id.RButton);
		smsState = 界面;
		// smsState can become 初始化失败 only on this path, when the result is missing or its
		// m_bSuccess is false. The contents are kept with line breaks turned into commas.
		if (main.QQ) {
			smsReturn = logic.getsmsReturn(smsType);
			if (smsReturn != null) {
				if (smsReturn.m_bSuccess == false) {
					smsState = 初始化失败;
				}
				qq_str = smsReturn.m_contents.replace("\n", ",");
				if (qq_str == null) {
					smsState = 初始化失败;
				}
			} else {
				smsState = 初始化失败;
			}
		}

		setSmsText();

		LButton.setImageBitmap(src[0]);
		RButton.setImageBitmap(src[1]);

		LButton.setOnTouchListener(this);
		RButton.setOnTouchListener(this);
	}

	public void setSmsText() {
		// In QQ mode the 界面 text gets the billing contents appended on a new line.
		if (main.QQ) {
			if (smsState == 初始化失败) {
				if(qq_str!=null){
					smsText.setText(qq_str);
				}else{
					smsText.setText("计费初始化失败");
				}
			}else if(smsState == 界面){
				smsText.setText(smsStr[smsType][smsState]+"\n"+qq_str);
			} else {
				smsText.setText(smsStr[smsType][smsState]);
			}
		} else {
			smsText.setText(smsStr[smsType][smsState]);
		}

		// No button shows while sending. Only the left (OK) button shows after success or setup
		// failure, and both show otherwise.
		if (smsState == 发送中) {
			RButton.setVisibility(View.INVISIBLE);
			LButton.setVisibility(View.INVISIBLE);
		} else if (smsState == 发送成功 || smsState == 初始化失败) {
			LButton.setVisibility(View.VISIBLE);
			RButton.setVisibility(View.INVISIBLE);
		}else{
			RButton.setVisibility(View.VISIBLE);
			LButton.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Flow without SMS_DEBUG: OK on 界面 goes to 发送中, and OK there gives 发送成功 and resets
	 * exitDialogState to 0; a further OK closes. CANCEL on 发送中 gives 发送失败, where OK returns to 界面
	 * and CANCEL closes.
	 */
	public void keySms(byte touchType) {
		switch (touchType) {
		case OK:
			switch (smsState) {
			case 界面:
				// With SMS_DEBUG on, the state stays 界面 here. Setting exitDialogState and the send
				// call are the only effects before the redraw.
				if (SMS_DEBUG) {
					exitDialogState =1 ;// 防发送中按钮
					Log.e("soars", "smsSend()1111111;");
					ss.SendSMS();

					Log.e("soars", "smsSend();");
				} else {
					smsState = 发送中;
					exitDialogState =1 ;
				}
				setSmsText();
				break;
			case 发送中:
				smsState = 发送成功;
				setSmsText();
				exitDialogState =0 ;
				break;
			case 发送成功:
				miss();
				break;
			case 发送失败:
				smsState = 界面;
				setSmsText();
				break;
			case 初始化失败:
				miss();
				break;
			}
			break;

		case CANCEL:
			switch (smsState) {
			case 界面:
				// Declining the revive sends the hero back to town when fuType is 0; otherwise it
				// flags trainDead. The dialog closes in both cases.
				switch(smsType){
				case FUHUO:
					if(logic.fuType==0){
						logic.initLian();
						logic.setTownTip();
						logic.backToTown();
					}else{
						logic.trainDead=true;
					}
					break;
				}
				miss();
				break;
			case 发送中:
				smsState = 发送失败;
				exitDialogState =0 ;
				setSmsText();
				break;
			case 发送失败:
				miss();
				break;
			}
			break;
		}
	}

	/**
	 * Dismisses first, then drops the logic's reference so it no longer points at a closed dialog,
	 * then calls addDelay().
	 */
	public void miss() {
		dismiss();
		logic.smsqq = null;
		logic.addDelay();
	}

	/**
	 * Applies the reward for the current smsType. Each currency grant then restarts equipUpView
	 * and gift, if they exist, so they show the new totals.
	 */
	public void sucess() {
		switch (smsType) {
		case ZHENGBAN:
			Info.QQZhengBan = 1;
			logic.rsSaveImei();
			break;
		case FUHUO:
			if(logic.fuType==0){
				logic.oneal.Reset();
				logic.oneal.wuDi=true;
				// Invincibility counter: 60*36 = 2160.
				logic.oneal.wuDiCount=60*36;
			}else{
				logic.train.Reset();
				logic.train.wuDi=true;
				logic.train.wuDiCount=60*36;
			}
			break;
		case GIFT:
			logic.addZuan(100);
			logic.addMoney(500000);
			
			if (logic.equipUpView != null) {
				logic.equipUpView.onStart();
			}
			if (logic.gift != null) {
				logic.gift.onStart();
			}
			break;
		case GOLD:
			logic.addZuan(300);
			logic.addMoney(2000000);
			if (logic.equipUpView != null) {
				logic.equipUpView.onStart();
			}
			if (logic.gift != null) {
				logic.gift.onStart();
			}
			break;
		case GOLD2:
			logic.addMoney(2000000);
			if (logic.equipUpView != null) {
				logic.equipUpView.onStart();
			}
			if (logic.gift != null) {
				logic.gift.onStart();
			}
			break;
		}

		// GIFT, GOLD and GOLD2 save what they grant.
		if (smsType == GIFT || smsType == GOLD || smsType == GOLD2) {
			logic.saveValue();
			logic.saveUm();
		}

	}

	public void fail() {
		switch (smsType) {
		default:
			break;
		}
	}
	
	 @Override
	    public boolean onTouch(View v, MotionEvent event) {
	    	// Only the finger-up action triggers a key, so one tap yields one keySms call. Every
	    	// event still goes on to the superclass.
	    	if(event.getAction()==MotionEvent.ACTION_UP){
	        switch (v.getId()) {
	        
	        case R.id.LButton:
	                keySms((byte)OK);
	            break;
	        case R.id.RButton:
		        	keySms((byte)CANCEL);
	            break;

	        }
	    	}
	        return super.onTouch(v, event);
	    }

	@Override
	public void init() {
		// Index order matters: 0 and 1 are the button images and 2 the background, as read in
		// onCreate().
		src = new Bitmap[3];
		src[0] = AndroidUtil.readBitMap("/interface/gou.png");
		src[1] = AndroidUtil.readBitMap("/interface/cha.png");
		src[2] = AndroidUtil.readBitMap("/interface/tips.png");
	}

	@Override
	public void clear() {
		// Leaves the slots empty, so init() must run again before onCreate() can use them.
		src = new Bitmap[3];
	}

}
