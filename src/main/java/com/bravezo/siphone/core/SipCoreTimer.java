/*
 * Runs repeating timers keyed by an int event ID, each backed by its own worker thread and an
 * Android Handler. The worker sleeps for the tick interval and then posts a message. The handler
 * adds the interval to a running sum and calls ITimer.onTimer once the sum reaches the callback
 * interval. Timers live in a list searched by ID, so setTimer ignores an ID that is already
 * present, and killTimer stops the worker loop and drops the entry.
 */
package com.bravezo.siphone.core;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.bonree.sdk.agent.engine.external.AsynchronousInstrumentation;

import java.util.ArrayList;
import java.util.List;

public class SipCoreTimer {
	public interface ITimer {
		public void onTimer(int idEvent);
	}
	
	static public class TimerHandler extends Handler {
		private ITimer _timerEvent=null;
		private int    _idEvent=0;
		private int    _interval = 0;
		private int    _callbackInterval = 0;
		private int _sumInterval = 0;
		
		public TimerHandler(ITimer timerEvent,int idEvent,int nInterval,int aCallbackInterval){
			// The no-argument Handler constructor binds to the calling thread's Looper, so
			// setTimer must run on a thread that has one, and onTimer is delivered on that thread.
			super();
			_timerEvent = timerEvent;
			_interval = nInterval;
			_callbackInterval = aCallbackInterval;
			_idEvent = idEvent;
		}
		
		public void restart(){
			_sumInterval = 0;
		}
		
		public int getIdEvent(){
			return _idEvent;
		}
		
		@Override     
		   public void handleMessage(Message msg) { 
			AsynchronousInstrumentation.handlerMessageBegin(this, msg);
			super.handleMessage(msg);
			if (_timerEvent != null){
				// Example: an interval of 1000 and a callback interval of 3000 fire onTimer on
				// every third message; with the two-argument setTimer both values are equal, so it
				// fires on each message.
				_sumInterval = _sumInterval + _interval;
				if (_sumInterval >= _callbackInterval){
					_sumInterval = 0;
					_timerEvent.onTimer(_idEvent);
				}
			}
			AsynchronousInstrumentation.handlerMessageEnd();
		}
	}

	public class TimerThread implements Runnable{
		TimerHandler _handler;
		boolean _isStop=false;
		int     _sleepInterval=-1;
		
		public TimerThread(TimerHandler handler,int nInterval){
			_handler = handler;
			_sleepInterval = nInterval;
		}
		
		public boolean isRun(){
			// Returns true while the loop should keep running; runFlag(true) enters that state and
			// runFlag(false) leaves it.
			return _isStop;
		}
		
		public void runFlag(boolean isRun){
			_isStop = isRun;
		}
		
		@Override
		public void run() {
			while (true){
				 try {
					 // The flag is read only before each sleep, so a stop requested during a sleep
					 // still lets that one message be sent before the loop exits.
					 if (_isStop==false){
						 break;
					 }
					 Thread.sleep(_sleepInterval);
					 Message msg = new Message(); 
					 Bundle b = new Bundle();  //用Bundle携带数据
					 b.putString("timer",""); 
					 msg.setData(b);
					 _handler.sendMessage(msg); 
				} catch (InterruptedException e) {
					// An interrupt skips the rest of this pass and rechecks the flag.
					continue;
				}
			}
		}
	}
	
	public class TimerImp{
		public TimerHandler _timerhandle = null;
		public TimerThread  _timerthread = null; //正在执行定时任务的线程
		public Thread		_mainThread = null;	
	}
	
	List<TimerImp> _arrTimerImp = new ArrayList<TimerImp>();
	
	private TimerImp getTimerImpByIdEvent(int idEvent){
		for (int i=0 ; i < _arrTimerImp.size();i++){
			if (_arrTimerImp.get(i)._timerhandle.getIdEvent() == idEvent){
				return _arrTimerImp.get(i);
			}
		}
		return null;
	}
	
	public void killTimer(int idEvent)
	{
		TimerImp timerImp = getTimerImpByIdEvent(idEvent);
		if ( ( timerImp== null) || (timerImp._timerthread==null)){
			return;
		}
		if ((timerImp._timerthread != null) && (timerImp._timerthread.isRun()))
		{
			timerImp._timerthread.runFlag(false);
		}
		
		timerImp._timerhandle = null;
		timerImp._timerthread = null;
		timerImp._mainThread = null;
		_arrTimerImp.remove(timerImp);
		
	}
	
	public void setTimer(int idEvent,int nInterval,ITimer timerEvent){
		setTimer(idEvent,nInterval,nInterval,timerEvent);
	}
	
	public void setTimer(int idEvent,int nInterval,int nCallbackInterval,ITimer timerEvent){
		TimerImp timerImp = getTimerImpByIdEvent(idEvent);
		// An existing ID keeps its original intervals and listener; call killTimer first to
		// replace it.
		if (timerImp!= null){
			return;
		}
		
		if (timerImp==null){
			timerImp = new TimerImp();
			timerImp._timerhandle  = new TimerHandler(timerEvent,idEvent, nInterval,nCallbackInterval);
			timerImp._timerthread = new TimerThread(timerImp._timerhandle, nInterval);
			timerImp._mainThread = new Thread(timerImp._timerthread);
			_arrTimerImp.add(timerImp);
		}
		if (timerImp._timerthread.isRun() == false)
		{
			timerImp._timerthread.runFlag(true);
			// A freshly built Thread is always an instance of Thread, so the instrumentation
			// branch is the one taken.
			if (!(timerImp._mainThread instanceof Thread)) {
				timerImp._mainThread.start();
			} else {
				AsynchronousInstrumentation.threadStart(timerImp._mainThread);
			}
		}
	}
	
	public void restart(int idEvent){
		TimerImp timerImp = getTimerImpByIdEvent(idEvent);
		if (timerImp!= null) {
			if (timerImp._timerhandle != null){
				// Clearing the sum makes the next callback wait a full callback interval's worth
				// of ticks from now.
				timerImp._timerhandle.restart();
			}
		}
	}
	
}
