/*
 * Checks both directions of AesUtil under Robolectric. A JSON body encrypted for the login URL
 * must decrypt with the first fixed key pair. A reply encrypted with the second pair must decrypt,
 * through an OkHttp Response built for that URL, back to the same envelope text.
 */
package com.quamelin.cdm.utils.common;

import static org.junit.Assert.assertEquals;

import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AesUtilTest {
    private static final String URL = "https://api.service.example/hmp/index.php?option=com_apiv5&task=userLogin";

    /** Request and reply keys come from the URL (the envelope's worked example). */
    @Test
    public void requestAndReplyUseTheUrlKeys() throws Exception {
        JSONObject params = new JSONObject().put("username", "13800000000");
        // encrypt is given the URL rather than keys, so this round trip only passes if the keys it
        // picks for the login URL are the first pair used on the next line.
        String sent = AesUtil.encrypt(URL, params);
        assertEquals(params.toString(), AesUtil.decrypt(sent, "71fd9dff5275e3b6", "76d806fdce04dc6c"));

        String envelope = "{\"status\":200,\"msg\":\"\",\"data\":{}}";
        String body = AesUtil.encrypt(envelope, "351fb98a7b94a540", "d1e5c158e7170f91");
        // A minimal 200 response wraps the ciphertext as text/plain, and its request carries the
        // login URL, so decrypt(reply, true) has the URL and the body to work from.
        Response reply = new Response.Builder().request(new Request.Builder().url(URL).build())
                .protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(ResponseBody.create(body, MediaType.get("text/plain"))).build();
        assertEquals(envelope, AesUtil.decrypt(reply, true));
    }
}
