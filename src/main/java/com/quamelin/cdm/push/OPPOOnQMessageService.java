/*
 * Receives push data messages through the HeyTap SDK's DataMessageCallbackService, lets the
 * superclass handle each, then prints its content to standard output.
 */
package com.quamelin.cdm.push;

import android.content.Context;

import com.heytap.msp.push.mode.DataMessage;
import com.heytap.msp.push.service.DataMessageCallbackService;

public class OPPOOnQMessageService extends DataMessageCallbackService {

    @Override
    public void processMessage(Context context, DataMessage message) {
        super.processMessage(context, message);

        System.out.println(message.getContent());
    }

}
