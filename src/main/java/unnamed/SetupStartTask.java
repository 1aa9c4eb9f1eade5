/*
 * Runnable that asks for the activation flags through a new MrpcService built from the given
 * handler and context.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

/**
 * First task of the streaming setup: asks the DVR for its application activation flags. The reply
 * goes to the setup screen's handler, which stores the flags and then starts the setup steps.
 */
public class SetupStartTask implements Runnable
{
    private final Handler handler;
    private final Context context;

    public SetupStartTask(Handler handler, Context context)
    {
        this.handler = handler;
        this.context = context;
    }

    @Override
    public void run()
    {
        // A fresh MrpcService is created on each run, so every run issues its own request and its
        // reply goes to the stored handler.
        TranscoderUtils.fetchApFlags(new MrpcService(handler, context));
    }
}
