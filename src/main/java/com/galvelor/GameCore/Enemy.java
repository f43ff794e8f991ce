/*
 * Drives an enemy each tick: buffs, animation advance, held frames, attack combos, act switching,
 * then movement. The requested act replaces curr_act when the running animation ends or when its
 * pri is strictly higher. act_change maps an act through style*LEN into Info.enemy_idx and falls
 * back to STAND where the style lacks that act. It also picks the per-frame displacement row from
 * Info.Emove_idx.
 */
package com.galvelor.GameCore;

import com.galvelor.GameLib.Info;
import com.galvelor.GameTool.Const;
import com.galvelor.GameTool.Tool;

public class Enemy extends Person{

	public static final byte STAND=0;
	public static final byte MOVE=1;
	public static final byte BE_ATTED1=2;
	public static final byte BE_ATTED2=3;
	public static final byte BE_Fly=4;
	public static final byte BE_DAO=5;
	public static final byte BE_YUN=6;
	public static final byte DEFENSE =7;
	public static final byte DEAD=8;
	public static final byte ATTACT1=9;
	public static final byte ATTACT2=10;
	public static final byte MATTACT1=11;
	public static final byte MATTACT2=12;
	public static final byte MATTACT3=13;
	public static final byte MATTACT4=14;
	public static final byte BAND1=15;//公主非宠模式
	public static final byte BAND2=16;//公主宠物模式
	public static final byte DEF_ATT=17;
	public static final byte LEN=18;

	
	public short hateToOneanl=20;//训兽师与安琳恨意值
	public short hateToTrain=0;
	short[] count={12};//循环次数
	/**
	 * Groups of four: xml id, held act, frame offset that triggers the hold, and frames to step
	 * back.
	 */
	short[] temp={33,BAND1,16,3,34,BAND1,16,3,25,MATTACT1,16,9,29,MATTACT1,16,9};
	byte[][] attList=new byte[][]{{9},{10},{11},{12},{13},{14},{15}};
	/**
	 * Per-act priority: hits (70) do not displace each other but override attacks (20 to 40); DEAD
	 * has 80.
	 */
	private static final byte[] pri = new byte[] {1,0,70,70,70,70,70,70,80,
		20,20,30,30,30,30,40,40,75,80}; 
	
	private short _idx;
	byte mlen=18;
	public Enemy(int id,int style,int x,int y){
		this.xml_id=id;
		this.x=x;
		this.y=y;
		if(id==41||id==40){
			this.style=31;
			this.speedX=6;
			this.speedY=6;
		}
		else{
			this.style=Info.PersonStyle[id][style];
			// Two entries per id, starting at id 4: id 5 reads entries 2 and 3.
			this.speedX=Info.enemy_ned[(id-4)<<1];
			this.speedY=Info.enemy_ned[((id-4)<<1)+1];
		}
		this.enable=true;
		this.TYPE=7;
		this.debuff=0;
		this.isBoss=false;
		this.isDead=false;
		if(id==41||id==40)
			this.act_change(MOVE);
		else
			this.act_change(STAND);
		this.type=Const.敌人;
		this.MAXHP=10;
		this.HP=10;
	}
	public void changeXml(int id,int style){
		this.xml_id=id;
		this.style=Info.PersonStyle[id][style];
		this.speedX=Info.enemy_ned[(id-4)<<1];
		this.speedY=Info.enemy_ned[((id-4)<<1)+1];
		this.enable=true;
		this.act_change(STAND);
	}
	public void action(int time) {
		// A positive time freezes the enemy entirely.
		if(time<=0){
			buff();
			_act_do(); 
			
			holdAction();
			if(inAtt)  // 重复攻击的动作	       
	            Attack(); 
						
			if(Over==true)//一次动作结束
	        {
            	act_change(act);
	        }
            if(pri[act] > pri[curr_act])
              {
            		act_change( act ) ;//优先动作指令换
              }
	        act_move();
		}
	}
	/**
	 * Loops part of an animation. For xml 33 in BAND1, reaching the act's first frame +16 steps
	 * act_id and t_count back 3 and reloads that frame's data and displacement. It also clears
	 * inAtt.
	 */
	private void holdAction(){
		 for(int i=0;i<temp.length;i+=4){
	        	if(xml_id==temp[i] && curr_act==temp[i+1]&& !Over){
	        		_idx    = ( short )(  ( style*LEN ) + curr_act ) ;
	        		int id=Info.act[xml_id][Info.enemy_idx[_idx]];
	        		if(act_id>=id+temp[i+2]){
	        	                inAtt=false;
	        	                Over=false;
	        	                act_id-=temp[i+3];
	                    		t_count-=temp[i+3];
	                    		frm_id    = Info._act[xml_id][act_id*4] ; //对应的图片帧数
	                    		duration  = Info._act[xml_id][act_id*4+1] ; //持续时间
	                    		m_s = Info.frm[xml_id][frm_id];
	                    		m_e = Info.frm[xml_id][frm_id +1];
	                    		x+=Unit.DIR[face]*Info._act[xml_id][act_id*4+2];
	                    		y+=Unit.DIR[face]*Info._act[xml_id][act_id*4+3];
	        					break;
	        		}
	        	}
	         }
	}
	 /**
	  * Advances bang along attList[attStyle]. The combo ends with act STAND when a finished attack
	  * has no attNum left or when bang passes the list. With one-entry lists, bang reaching 1 ends
	  * it.
	  */
	 public void Attack(){
			if(Over==true && curr_act==attList[attStyle][bang]
					){
			if(attNum<=0){
					bang=0;
					inAtt=false;
					act=STAND;	
					return;
			}else
				bang++;
		}
	else if(bang<attList[attStyle].length && curr_act==attList[attStyle][bang] 
	       && attNum>0)
		bang++;
	if(bang>=attList[attStyle].length)
		{
		bang=0;
			inAtt=false;
			act=STAND;
	}
	else
		 act = attList[attStyle][bang] ;	 
		
	}
	/**
	 * MOVE steps by speed minus spx/spy, or by 7 and 6 when MoveStyle is not 0. Other acts follow
	 * Info.moveR while t_count is below move_len, opposite to Unit.DIR[face].
	 */
	public void act_move(){
		if(curr_act==MOVE){
			if(getDir(2)==true)
			 {
			    if(MoveStyle==0)    x -= speedX-spx ;
				else x-=7;
				faceTo=1;
			 }
			 else if(getDir(1)==true)
			 {
			    if(MoveStyle==0)    x += speedX-spx ;
				else x+=7;
				faceTo=0;
			 }
			 if(getDir(3)==true)
			 {
			     if(MoveStyle==0)    y -= speedY-spy ;
				 else y-=6 ;
			 }
			 else if(getDir(4)==true)
			 {
			     if(MoveStyle==0)  y += speedY-spy ;
				 else y+=6 ;
			 }
		}else{
			if( move_len != 0 && t_count < move_len )
              {
                 x = x  - Unit.DIR[face]*Info.moveR[move_id][t_count] ;
              } 
		}
	
}
	
	
	int move_id,move_len;
	public void act_change( int _act ){
		// DEAD is final.
		if(curr_act == DEAD){
			return;
		}
		// For xml ids 13 and 21, act 15 always continues into 16, and HP at or below 0 with isDead
		// forces DEAD.
		if(this.xml_id==13 || xml_id==21){
			if(this.curr_act == 15)
				_act=16;
		}
		if(this.xml_id==13 || xml_id==21){
			if(this.isDead==true && this.HP<=0){
				_act=DEAD;
			}
		}
		if(curr_act == Enemy.DEF_ATT && this.isBoss
				&& this.xml_id!=17 && this.xml_id!=30 && this.xml_id!=32
				&&this.xml_id!=25&&this.xml_id!=29&& this.xml_id!=33&&this.xml_id!=34)
			farAway();
		
		Over=false;
		_idx    = ( short )(  ( style*LEN ) + _act ) ;
       // -1 means this style has no such animation; STAND replaces it and any combo is dropped.
       if( Info.enemy_idx[_idx] == -1 )
          {
             _act = STAND ;
             inAtt=false;
             bang=0;
             _idx    = ( short )(  ( style*LEN ) + _act ) ;
          }
             // Acts 9 to 14 set isAttacter, and acts 2 to 6 set isBeAtted.
             isAttacter=false;
              isBeAtted=false;
             	if( _act == MOVE )
             		bang=0;
	       else if( _act >= ATTACT1 && _act <= MATTACT4)
	                  isAttacter=true;
	        else if( _act >= BE_ATTED1 && _act <= BE_YUN)
	        		isBeAtted=true;
	        		 		  
	          move_len=0;
	          move_id=Info.Emove_idx[(style*mlen)+_act];
	               
	              pass_act= curr_act;
	             curr_act   = (byte) _act ;
	             t_count    = 0 ;
	             act_effect = false ;
	             super._act_change ( Info.enemy_idx [_idx] ) ;
	             if(move_id>=0)
	            		 move_len=Info.moveR[move_id].length;
	             // deadType 1 cancels the death displacement.
	             if(_act==DEAD)
	            	if(this.deadType==1)
	            	 move_len=0;
		}
	
	
	
	public void farAway(){
		int rate=Tool.nextRandom(0,100);
		if(rate<50){
			ai_model=36;
		}
		else{
			ai_model=37;
		}
		ai_count=50;
		
}
	/**
	 * buffCount drops each tick and parks at -1 once spent. Types 0 and 1 request BE_YUN each
	 * tick; types 2 and 3 show the sprite only while standing or moving.
	 */
	public void buff(){
		buffCount--;
		if(buffCount<=0){
			buffCount=-1;
		}else{
		switch(buffType){
		case 0:
		case 1:
			act=BE_YUN;	
			
			break;
		case 2:
		case 3:
			if(curr_act==STAND || curr_act==MOVE)
				isShow=true;
			else
				isShow=false;
			break;
		}}
}
}
