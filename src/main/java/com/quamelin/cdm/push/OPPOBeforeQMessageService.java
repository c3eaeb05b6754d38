/*
 * Receives push data messages through the HeyTap SDK's compatible callback service, hands each to
 * the superclass with the application context, then prints its content to standard output.
 */
package com.quamelin.cdm.push;

import android.content.Context;

import com.heytap.msp.push.mode.DataMessage;
import com.heytap.msp.push.service.CompatibleDataMessageCallbackService;

public class OPPOBeforeQMessageService extends CompatibleDataMessageCallbackService {

    @Override
    public void processMessage(Context context, DataMessage message) {
        super.processMessage(context.getApplicationContext(), message);

        System.out.println(message.getContent());
    }

}
