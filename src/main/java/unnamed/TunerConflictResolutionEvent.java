/*
 * Reports how a tuner conflict ended: the conflict identifier and owner, the ids of cancelled
 * tasks, and whether it timed out. populate reads scalars from the first entry and every
 * cancelledTasks entry in order; toJson writes the fields back in alphabetical key order.
 */
package unnamed;

import java.util.ArrayList;

public class TunerConflictResolutionEvent extends JsonModel
{
    public TunerConflictResolutionEvent()
    {
        super("tunerConflictResolutionEvent");
    }

    /** @see JsonModel#populate */
    @Override
    void populate(Dict dictionary)
    {
        int countCancelledTasks = dictionary.countOf("cancelledTasks");
        if (countCancelledTasks > 0)
        {
            for (int i = 0; i < countCancelledTasks; i++)
            {
                // Task ids are appended, so repeated cancelledTasks entries all land in the list,
                // duplicates included.
                this.cancelledTasks.add(dictionary.getInt("cancelledTasks", i));
            }
        }
        if (dictionary.countOf("conflictIdentifier") > 0)
        {
            this.conflictIdentifier = dictionary.getString("conflictIdentifier", 0);
        }
        if (dictionary.countOf("conflictOwner") > 0)
        {
            this.conflictOwner = dictionary.getString("conflictOwner", 0);
        }
        if (dictionary.countOf("timedOut") > 0)
        {
            // timedOut is a primitive boolean and stays false when the key is absent.
            this.timedOut = dictionary.getBoolean("timedOut", 0);
        }
    }

    /** @see JsonModel#toJson */
    @Override
    String toJson()
    {
        StringBuilder sb = new StringBuilder();
        sb.append("{\"type\":\"" + getType() + "\"");
        // cancelledTasks is written only when non-empty; with no entries, the output goes from the
        // type straight to the identifier if one is set.
        int cancelledTasksSize = cancelledTasks.size();
        if (cancelledTasksSize > 0)
        {
            sb.append(",\"cancelledTasks\":[");
            boolean previous = false;
            for (int i = 0; i < cancelledTasksSize; i++)
            {
                if (previous)
                {
                    sb = sb.append(",");
                }
                // Each id is appended as a bare number, giving for example [4,9].
                sb.append(cancelledTasks.get(i));
                previous = true;
            }
            sb = sb.append("]");
        }
        if (conflictIdentifier != null)
        {
            sb.append(",");
            sb.append("\"conflictIdentifier\":\"").append(escapeJson(conflictIdentifier)).append('\"');
        }
        if (conflictOwner != null)
        {
            sb.append(",");
            sb.append("\"conflictOwner\":\"").append(escapeJson(conflictOwner)).append('\"');
        }
        // The flag is always written, quoted, so a default event ends with "timedOut":"false".
        sb.append(",");
        sb.append("\"timedOut\":\"").append(timedOut).append('\"');
        sb.append("}");
        return sb.toString();
    }

    /** @see java.lang.Object#toString */
    @Override
    public String toString()
    {
        return "tunerConflictResolutionEvent";
    }

    private ArrayList<Integer> cancelledTasks = new ArrayList<Integer>();

    private String conflictIdentifier;

    private String conflictOwner;

    private boolean timedOut;
}
