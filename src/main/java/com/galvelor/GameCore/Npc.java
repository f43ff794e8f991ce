/*
 * Drives a non-player character. The constructor leaves it disabled; addNpc places it, sets speeds
 * and starts STAND. Each tick, action starts a pending MOVE from STAND, re-enters act when _act_do
 * returns true, or else moves. act_change maps acts through style*LEN into Info.npc_idx with a
 * STAND fallback. taskGroup holds taskLen task ids in 50 slots.
 */
package com.galvelor.GameCore;

import com.galvelor.GameLib.Info;
import com.galvelor.GameTool.Const;

public class Npc extends Person{
	public static final byte STAND=0;
	public static final byte MOVE=1;
	public static final byte OTHER1=2;
	public static final byte OTHER2=3;
	public static final byte LEN=4;
	
	public byte[] taskGroup ={-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,
			-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,
			-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,
			-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,
			-1,-1,-1,-1,-1,-1,-1,-1,-1,-1};
	public byte taskLen=0;
	public byte imgId;//红叹号
	private static final byte[] pri = new byte[] {1,0,70,70}; 
	public byte function;
    private short   _idx ; 
	public Npc(){
		this.type=Const.NPC;// friend
		this.imgId=0;
		this.enable=false;// 自动被隐藏 false..
		this.MAXHP=100;
		this.HP=this.MAXHP;
		this.xml_id=Const.NPC__XML;
		this.markId=90;//显示名字
		
	}
	public void addNpc(int style, int x, int y,int type) {
		this.xml_id=Const.NPC__XML;
		this.style=style;
		this.TYPE = 6;//走路动态路人
		this.function=(byte)type;
		speedX = 5;	
		speedY=4;
		this.x = x;
		this.y = y;
		this.enable = true;
			act_change(STAND);	
	}
	/**
	 * Appends after the taskLen used entries.
	 */
	public void addTask(byte id){
		this.taskGroup[taskLen]=id;
		taskLen++;
	}
	/**
	 * Removes the entry at index p by shifting later ones down.
	 */
	public void delTask(byte p){
		for(int i=p;i<this.taskLen;i++)
			this.taskGroup[i]=this.taskGroup[i+1];
		taskLen--;
	}
	
	public void action(int time) {
		if(time<=0){
				// Switching skips this tick's frame advance and movement.
				if(act==MOVE && curr_act==STAND ){
					act_change(act);
					return;
				}
				if(_act_do()){
					act_change(act);
				}
				else{
					act_move();
				}
		}
	}
	public void act_change(int _act){
		   _idx    = ( short )(  ( style * LEN) + _act ) ;
	       if( Info.npc_idx[_idx] == -1 )
	          {
	             _act = STAND ;
	             _idx = ( short ) (  ( style * LEN ) + _act ) ;
	          }
	       if( _act == MOVE )
	            	bang=0;
	          this.pass_act= curr_act;
	          this.curr_act   = (byte) _act ;
	          this.t_count    = 0 ;
	          super._act_change ( Info.npc_idx [_idx] ) ;
	   }
	   /**
	    * faceTo takes the number of the direction moved, and a vertical step overwrites a
	    * horizontal one.
	    */
	   public void act_move(){
			if(curr_act==MOVE)
					{
					if(getDir(2)==true)
					 {
					    x -= speedX;
						this.faceTo=2;
					 }
					 else if(getDir(1)==true)
					 {
					    x += speedX;
						this.faceTo=1;
					 }
					 if(getDir(3)==true)
					 {
					     y -= speedY;
						 this.faceTo=3;
					 }
					 else if(getDir(4)==true)
					 {
					     y += speedY;
						 this.faceTo=4;
					 }
				}
		
	}
	

}
