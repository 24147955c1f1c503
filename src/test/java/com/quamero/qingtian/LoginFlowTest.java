package com.quamero.qingtian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.quamero.qingtian.utils.SPkeyUtils;

import org.junit.Test;

public class LoginFlowTest extends AppTestBase {

    @Test
    public void rightPasswordSavesTokenAndPhone() throws Exception {
        login("13800000001", "qt123456");
        assertEquals("13800000001", prefs(SPkeyUtils.PHONE));
        assertTrue(prefs(SPkeyUtils.TOKEN).length() > 4);
    }
}
