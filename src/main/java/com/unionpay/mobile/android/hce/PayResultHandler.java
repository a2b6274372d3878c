/*
 * Handles messages for a CardSession and records per-package plugin results and session state in
 * the owner's maps. Message 2003 carries a Bundle with a package name, a success flag, a result
 * and a reserved string. The result and reserved values are kept only on success, but the plugin
 * is marked as responded either way. Messages 2005 and 2006 carry a package name and mark both its
 * plugin state and its session as aborted.
 */
package com.unionpay.mobile.android.hce;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.unionpay.mobile.android.utils.LogUtil2;

final class PayResultHandler implements Handler.Callback
{
    final CardSession owner;

    PayResultHandler(CardSession cardsession)
    {
        owner = cardsession;
    }

    @Override
    public final boolean handleMessage(Message message)
    {
        switch(message.what)
        {
        case 2001:
            CardSession.access$4700(owner);
            owner.proceed();
            break;
        case 2002:
            CardSession.access$5500(owner, (String)message.obj);
            break;
        case 2003:
        {
            Bundle bundle = (Bundle)message.obj;
            // A null Bundle is ignored and no state changes.
            if(bundle != null)
            {
                String pkgName = bundle.getString("pkgName");
                boolean success = bundle.getBoolean("success");
                String result = bundle.getString("result");
                String reserved = bundle.getString("reserved");
                LogUtil2.log("hce", "result: " + result);
                PluginState pluginState = (PluginState)owner.pluginStates.get(pkgName);
                if(pluginState == null)
                    pluginState = new PluginState(pkgName);
                if(success)
                {
                    pluginState.setResult(result);
                    pluginState.setReserved(reserved);
                }
                pluginState.markResponded();
                // Put back so that the map holds the entry even when it was just created.
                owner.pluginStates.put(pkgName, pluginState);
                CardSession.access$5500(owner, pkgName);
            }
            break;
        }
        case 2005:
        case 2006:
        {
            String pkgName = (String)message.obj;
            PluginState pluginState = (PluginState)owner.pluginStates.get(pkgName);
            SessionInfo sessionInfo = (SessionInfo)owner.sessions.get(pkgName);
            pluginState.markAborted();
            owner.pluginStates.put(pkgName, pluginState);
            sessionInfo.markAborted();
            owner.sessions.put(pkgName, sessionInfo);
            CardSession.access$5500(owner, pkgName);
            break;
        }
        default:
            break;
        }
        // Returning false lets the Handler also run its own handleMessage.
        return false;
    }
}
