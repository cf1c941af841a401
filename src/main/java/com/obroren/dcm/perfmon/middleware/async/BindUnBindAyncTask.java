/*
 * Wraps one bind or unbind request for a switch as a switch-scoped asynchronous task. The
 * constructor stores the switch, mode and operation, and run hands them unchanged to the shared
 * bind/unbind handler, which decides what the two integers mean.
 */
package com.obroren.dcm.perfmon.middleware.async;

import com.obroren.dcm.domain.model.sw.SwitchInfo;
import com.obroren.dcm.perfmon.middleware.core.BindUnBindHandler;
import com.obroren.dcm.san.collection.async.SwitchAsyncTask;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BindUnBindAyncTask extends SwitchAsyncTask{
    private  SwitchInfo  switchDto;
    private  int mode;
    private  int switchOperation;
    private static final Logger LOGGER = LoggerFactory.getLogger(BindUnBindHandler.class);

        /**
         * The parent is keyed by the switch's virtual switch id, so a switchDto without a virtual
         * switch fails here rather than in run().
         */
        public BindUnBindAyncTask(SwitchInfo switchDto ,int mode,int switchOperation){
            super(switchDto.getVirtualSwitch().getId(),null);
            this.switchDto = switchDto;
            this.mode = mode;
            this.switchOperation=switchOperation;
        }

        @Override
        public void  run(){
                BindUnBindHandler.getInstance().bindOrUnbindFromAmp(switchDto, mode,switchOperation);
        }

}
