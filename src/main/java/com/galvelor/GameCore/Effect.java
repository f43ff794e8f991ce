/*
 * Plays a timed effect animation through Unit's frame player: a constructor or NewEff sets
 * position and action, then action is called once per tick. Total_Count is the number of plays
 * left. A positive count drops on each finished play and disables the effect at zero, -1 loops,
 * and 0 disables it on the next tick. delayCount holds playback back, and effNeed drifts x each
 * tick along face.
 */
package com.galvelor.GameCore;

import com.galvelor.GameTool.Const;

public class Effect extends Unit {
	public int Total_Count=0;
	public int delayCount;//延迟时间
	public int cur_act;
	int new_act;
	static final byte  effLen       =  6  ; //定义战斗和附加特效的行数
	public byte                     be_act                =  0          ; //转换后的动作ID 
	public byte                     be_eff                =  0          ; //效果ID，附加特效
	   public byte                     be_type               =  0          ; //对应技能表现的类型
		public int                      AP                    =  0         ; //表现附加的效果参数
		public int                     t_count               =  0         ; //帧数累计
		public boolean isBaoJi;//是否暴击
		public int personId;//释放特效的人
		public int missType;//闪避等的提示
		public int attType;
		public int attPerson;
		public byte[]beatMark=new byte[]{-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1};
	   public Effect(){
		   this.xml_id=Const.特效;
		   this.enable=true;
		   this.TYPE=3;
	   }
	   public Effect(int id ,int act,int x,int y){
	          this.xml_id=id; 
			  this.enable=true;
			  this.Total_Count=-1;
	          this.x=x;
	          this.y=y;
	          action_change(act);
	          this.TYPE=1;
	   }
	   public Effect(int id ,int act,int x,int y,int count){
	          this.xml_id=id; 
			  this.enable=true;
			  this.Total_Count=count;
	          this.x=x;
	          this.y=y;
	          action_change(act);
	          this.TYPE=1;
	   }
	   public void NewEff(int eff, int x, int y,byte face){
		   this.Total_Count=1;
		   this.x=x;
	       this.y=y;
	       
	       // Stores the opposite face; the eight-argument overload puts the given face back.
	       this.face=(byte)((face+1)%2);
	       action_change(eff);
	   }
	   public void NewEff(int eff, int x, int y,byte face,int id,byte type,int speed,int count){
		   this.NewEff(eff, x, y, face);
		   this.face=face;
		   this.Total_Count=count;
           effNeed=speed;
           this.be_type=type;
           this.AP=id;
	   }
	   
	   int effNeed;
	   /**
	    * A positive new_act plays that action once without drift; -2 ends the effect.
	    */
	   public void NextEff(){
		   if(new_act>0){
			   this.Total_Count=1;
			   action_change(new_act);
			   effNeed=0;
		   }
		   else if(new_act==-2)
			   Total_Count=0;
	   }
	   public void action(int time){
           // While delayed only the counter runs; no frame advances.
           if(time>0 || delayCount>0) //延迟中则只倒数等待
              {
            	  if(this.delayCount>0)	
            		  this.delayCount--;
                  return ;
              }
           if(Total_Count==0) enable=false;
           else{
        	   // A finished play consumes one count and restarts cur_act from t_count 0.
        	   if(super._do()){
        		   if(Total_Count>0){
        			   Total_Count--;
        			   if(Total_Count==0){enable=false;return;} 
        			   t_count=0;
        			   action_change(this.cur_act);
        		   }
        		   else if(Total_Count==-1){
        			   t_count=0;
        			   action_change(this.cur_act);
        		   }
        	   }
        	   t_count++;
               x+=Unit.DIR[face]*effNeed;
           }
	   }
		   /**
		    * cur_act freezes at 13 or 15, so the replayed action stays fixed while _change still
		    * swaps the animation.
		    */
		   public void action_change( int  act ){ 
			   if(this.cur_act!=13 && this.cur_act!=15)
		   		this.cur_act=act;
			   _change( act );
	   }
}
