/*
 * Keeps a view rectangle over a world of SectW by SectH and follows a focused Person. setCamera
 * sizes it and setFocus snaps it onto the focus. cameraProcess then runs each frame: it slides
 * CameraX toward the focus until a lock flag pins it, and it tracks and clamps CameraY.
 * setCameraPos turns CameraX and CameraY into the final x,y, which getX/getY negate as drawing
 * offsets and shakeCamera nudges.
 */
package com.galvelor.GameCore;

import com.galvelor.GameLib.GameLogic;

public class Camera {
	public short CameraX,CameraY;      //镜头左上角坐标
	public short CameraW,CameraH;      //镜头宽度和高度 
	//世界地图(子窗口)的大小
	public short   SectW       ; //子窗口的宽度必须小于世界地图的宽度
	public short   SectH       ; //必须小于世界地图的高度 
	public boolean                   cameraMove = false;
	/**
	 * Floor for x and CameraX; setCameraPos and moveCamera clamp to it.
	 */
	public short movel;
	Person focus;
	public short record_map_x;
	public static final byte  Normal         =  0 ;
	public static final byte  Move           =  1 ;
	public static final byte  STOP           =  2 ;
	public static final byte  INIT           =  3 ;
	public short CameraMod                   =  Normal;  
	final short BASEX                        =  400 ;//达到400的时候走地图
	final short BASEY                        =  0 ;
	/**
	 * Each flag is set once the view has caught up for one facing. cameraProcess then pins CameraX
	 * to the focus, and facing the other way clears the flag.
	 */
	boolean l=false,r=false,u=false,d=false;
	int x,y;
	private byte[] dir=new byte[]{-1,1};
	/**
	 * Indexed by speed%8 in shakeCamera: speed 9 adds -3 to x and -6 to y.
	 */
	private byte[] shkX=new byte[]{3,-3,3,-3,2,-2,1,-1};
	private byte[] shkY=new byte[]{6,-6,4,-4,3,-3,2,-2};
	int speed;
	//人物震动 同于响应技能 
	short shakex,shakey;
	public Camera(){
	}
	/**
	 * 输入平面参数
	 * @param initx     画面左上角x坐标
	 * @param inity     画面左上角y坐标
	 * @param cw        画面宽度
	 * @param ch        画面高度
	 * @param ww        世界宽度
	 * @param wh        世界高度
	 */
	public void setCamera( int  initx  , int inity ,
			int cw , int ch  , int ww , int wh  ,int movel )
			{
		CameraX         =  ( short ) initx  ;
		CameraY         =  ( short ) inity  ;
		CameraW         =  ( short ) cw     ;
		CameraH         =  ( short ) ch     ;

		SectW           =  ( short ) ww     ;
		SectH           =  ( short ) wh     ;
		this.movel      =  ( short ) movel  ;
}
	public void initFocus(Person p){
		focus=p;
}
	/**
	 * Unlike initFocus, also sets speed 20 and snaps the view onto the focus through initCamera.
	 */
	public void setFocus(Person p){
		focus=p;
		speed=20;
		initCamera();
}
	public int getX(){
		//返回屏幕上的x坐标
		return -x;
}
	public int getY(){
		//返回屏幕上的y坐标 
		return -y;
}
	public boolean isXyInScreen(int x,int y){
		if(this.x<x && this.x+CameraW>x && this.y<y && this.y+CameraH>y)
			return true;
		return false;
}
	public void cameraProcess(){
		if(focus.TYPE==5){
			if(GameLogic.mode==2)
				speed=20;
			else
				speed=Math.abs(focus.speedX);
		}
			
		if(this.CameraMod==Normal){
			if( focus.getDir(2) || focus.faceTo==1 ) {
				// Slide until the focus is CameraW-BASEX from the left edge, then lock: CameraW
				// 800 leaves it 400 in.
				if(focus.x<CameraX+(CameraW-BASEX) && !l)
					moveCamera((byte)1, (short)speed, 0);
				else{
					this.cameraMove=false;
					l=true; 
					CameraX=(short) (focus.x-(CameraW-BASEX));
				}
				r=false;
				
			}else if( focus.getDir(1) || focus.faceTo==0 ){
				if(focus.x>CameraX+BASEX && !r)
					moveCamera((byte)0, (short)speed, 0);
				else{
					this.cameraMove=false;
					r=true;
					CameraX=(short) (focus.x-BASEX);
				}
				l=false;
			}
		}
		// The focus sits 150 above center, clamped to 0..SectH-CameraH: focus.y 600 with CameraH
		// 480 gives 210.
		CameraY         = (short) (focus.y-(this.CameraH>>1)-150);
		CameraY         = CameraY >=0? CameraY:0 ;
		CameraY         = CameraY <=( this.SectH -this.CameraH)? CameraY: (short)(this.SectH -this.CameraH);
		if(GameLogic.mode==2)
			CameraY=(short)(this.SectH -this.CameraH);
		this.setCurrentPos(CameraX, CameraY);
		setCameraPos();
		if(this.CameraX==0&& x==0)
			this.cameraMove=false;
}
	
	public void setCameraPos(){
		// Keeps the view inside the right edge; x then takes the shake and the movel floor, y the
		// shake and a floor of 0.
		if(this.CameraW>SectW-(CameraX))
					CameraX=(short) (SectW-this.CameraW);
		x               = CameraX + shakex;
		x               = x>movel?x:movel;
		y               = CameraY + shakey;
		y               = (y>0)?y:0;
}
	public void setCurrentPos( short posX , short posY ){
		//人物控制着镜头
		CameraX         =  posX ;
		CameraY         =  posY ;
}
	
	private void  moveCamera( byte dir , short speed ,int mode){
		if(mode==0){
			CameraX = (short) (CameraX + Unit.DIR[dir]*speed);
			CameraX = (short) ((CameraX > SectW -this.CameraW)?
					 SectW -this.CameraW : CameraX);
			CameraX=(CameraX<movel)?movel:CameraX;
		
		}else if(mode==1){
			CameraY = (short) (CameraY + 
			         this.dir[dir]*speed);
			CameraY = CameraX<0?0:CameraY;
			CameraY = (short) ((CameraY > SectH -this.CameraH)?
			         SectH -this.CameraH : CameraH);
			 }
}

	/**
	 * Copies the shown x into CameraX, unlocks the focus's face and raises cameraMove, so
	 * cameraProcess slides again from there.
	 */
	public void setRecord_map_x(){
		if(focus.face==1)
			l=false;
		else if(focus.face==0)
			r=false;
		this.CameraX=(short) x;
		this.cameraMove=true;
	
}
	public void initCamera()
	{
		if(focus.face==1){
			l=true;
			CameraX=(short) (focus.x-(CameraW-BASEX));
		}
		else if(focus.face==0){
			r=true;
			CameraX=(short) (focus.x-BASEX);
		}
		focus.dir=0;
		CameraY         = (short) (focus.y-(this.CameraH>>1)-160);
		CameraY         = CameraY >=0? CameraY:0 ;
		CameraY         = CameraY <=( this.SectH -this.CameraH)? CameraY:(short)(this.SectH -this.CameraH);
		
		this.setCurrentPos(CameraX, CameraY);
		setCameraPos();
	}
	/**
	 * setCameraPos rewrites x,y, so a shake shows only if called after cameraProcess.
	 */
	public void shakeCamera(int speed){
		x+=shkX[speed%8];
		y+=shkY[speed%8];
}
}
