/*
 * Holds the reply to a subscribe call: populate reads an optional nested conflicts model, an
 * optional nested subscription model and a sync time from a Dict, and toJson writes them back as
 * one JSON object. The two nested models are read through the getters, each of which returns null
 * when its key was absent.
 */
package unnamed;

import java.util.Date;

public class SubscribeResult extends JsonModel
{
    private SubscriptionConflicts conflicts;
    private Subscription subscription;
    private Date syncTime;

    public SubscribeResult()
    {
        super("subscribeResult");
    }

    /**
     * Returns null unless populate found a conflicts key.
     */
    public SubscriptionConflicts getConflicts()
    {
        return conflicts;
    }

    public Subscription getSubscription()
    {
        return subscription;
    }

    /**
     * Follows the same rule as the other models: only keys with at least one value are read, index
     * 0 is used, and absent keys leave fields unchanged. Either cast throws ClassCastException if
     * fromDict returns another model class.
     */
    @Override
    void populate(final Dict dict)
    {
        if (dict.countOf("conflicts") > 0)
        {
            conflicts = (SubscriptionConflicts) JsonModel.fromDict(dict.getDict("conflicts", 0), 11);
        }
        if (dict.countOf("subscription") > 0)
        {
            subscription = (Subscription) JsonModel.fromDict(dict.getDict("subscription", 0), 11);
        }
        if (dict.countOf("syncTime") > 0)
        {
            syncTime = new Date(dict.getTime2("syncTime", 0));
        }
    }

    /**
     * Nested models are embedded as objects through their own toJson. syncTime is written as a
     * quoted string formatted by DateUtils.formatDateTime.
     */
    @Override
    String toJson()
    {
        final StringBuilder builder = new StringBuilder();
        builder.append("{\"type\":\"" + getType() + "\"");
        if (conflicts != null)
        {
            builder.append(",");
            builder.append("\"conflicts\":").append(conflicts.toJson());
        }
        if (subscription != null)
        {
            builder.append(",");
            builder.append("\"subscription\":").append(subscription.toJson());
        }
        if (syncTime != null)
        {
            builder.append(",");
            builder.append("\"syncTime\":\"").append(DateUtils.formatDateTime(syncTime)).append('"');
        }
        builder.append("}");
        return builder.toString();
    }

    @Override
    public String toString()
    {
        return "subscribeResult";
    }
}
