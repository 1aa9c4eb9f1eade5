/*
 * Models a tuner conflict: its identifier and owner, the tuner index, the tasks in conflict, the
 * tasks not in conflict and the integer ids of tasks cancelled by default. populate reads scalars
 * from the first dictionary entry, collects repeated entries in order and builds each task through
 * JsonModel.fromDict with sequence 11. toJson writes the fields back in alphabetical key order.
 * Only the identifier and the conflicting task list have getters.
 */
package unnamed;

import java.util.ArrayList;

public class TunerConflictEvent extends JsonModel
{
    public TunerConflictEvent()
    {
        super("tunerConflictEvent");
    }

    public String getConflictIdentifier()
    {
        return conflictIdentifier;
    }

    public ArrayList<TunerTask> getTunerTasks()
    {
        // Returns the object's own list, not a copy, so callers that add or remove tasks change
        // what toJson writes.
        return tunerTasks;
    }

    /** @see JsonModel#populate */
    @Override
    void populate(Dict dictionary)
    {
        if (dictionary.countOf("conflictIdentifier") > 0)
        {
            this.conflictIdentifier = dictionary.getString("conflictIdentifier", 0);
        }
        if (dictionary.countOf("conflictOwner") > 0)
        {
            this.conflictOwner = dictionary.getString("conflictOwner", 0);
        }
        int countDefaultCancelledTunerTask = dictionary.countOf("defaultCancelledTunerTask");
        if (countDefaultCancelledTunerTask > 0)
        {
            for (int i = 0; i < countDefaultCancelledTunerTask; i++)
            {
                // Each default-cancelled entry is read as an int and boxed into the list, keeping
                // dictionary order.
                this.defaultCancelledTunerTasks.add(dictionary.getInt("defaultCancelledTunerTask", i));
            }
        }
        int countNonConflictTunerTaskList = dictionary.countOf("nonConflictTunerTaskList");
        if (countNonConflictTunerTaskList > 0)
        {
            for (int i = 0; i < countNonConflictTunerTaskList; i++)
            {
                // Non-conflicting tasks come from nonConflictTunerTaskList, a separate key from
                // tunerTask, and go into their own list.
                this.nonConflictTunerTasks.add((TunerTask)JsonModel.fromDict(dictionary.getDict("nonConflictTunerTaskList", i), 11));
            }
        }
        if (dictionary.countOf("tunerIndexId") > 0)
        {
            // tunerIndexId is a primitive, so when the key is absent it keeps its default of 0.
            this.tunerIndexId = dictionary.getInt("tunerIndexId", 0);
        }
        int countTunerTask = dictionary.countOf("tunerTask");
        if (countTunerTask > 0)
        {
            for (int i = 0; i < countTunerTask; i++)
            {
                this.tunerTasks.add((TunerTask)JsonModel.fromDict(dictionary.getDict("tunerTask", i), 11));
            }
        }
    }

    /** @see JsonModel#toJson */
    @Override
    String toJson()
    {
        StringBuilder sb = new StringBuilder();
        sb.append("{\"type\":\"" + getType() + "\"");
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
        int defaultCancelledTunerTaskSize = defaultCancelledTunerTasks.size();
        if (defaultCancelledTunerTaskSize > 0)
        {
            sb.append(",\"defaultCancelledTunerTask\":[");
            boolean previous = false;
            for (int i = 0; i < defaultCancelledTunerTaskSize; i++)
            {
                if (previous)
                {
                    sb = sb.append(",");
                }
                // Task ids are written as bare numbers, for example [3,7].
                sb.append(defaultCancelledTunerTasks.get(i));
                previous = true;
            }
            sb = sb.append("]");
        }
        int nonConflictTunerTaskSize = nonConflictTunerTasks.size();
        if (nonConflictTunerTaskSize > 0)
        {
            sb.append(",\"nonConflictTunerTaskList\":[");
            boolean previous = false;
            for (int i = 0; i < nonConflictTunerTaskSize; i++)
            {
                if (previous)
                {
                    sb = sb.append(",");
                }
                sb.append(nonConflictTunerTasks.get(i).toJson());
                previous = true;
            }
            sb = sb.append("]");
        }
        // Unlike the other fields, the tuner index is written unconditionally, so an event
        // populated without one serializes "tunerIndexId":0.
        sb.append(",");
        sb.append("\"tunerIndexId\":").append(tunerIndexId);
        int tunerTaskSize = tunerTasks.size();
        if (tunerTaskSize > 0)
        {
            sb.append(",\"tunerTask\":[");
            boolean previous = false;
            for (int i = 0; i < tunerTaskSize; i++)
            {
                if (previous)
                {
                    sb = sb.append(",");
                }
                sb.append(tunerTasks.get(i).toJson());
                previous = true;
            }
            sb = sb.append("]");
        }
        sb.append("}");
        return sb.toString();
    }

    /** @see java.lang.Object#toString */
    @Override
    public String toString()
    {
        return "tunerConflictEvent";
    }

    private String conflictIdentifier;

    private String conflictOwner;

    /**
     * Holds the ints read from defaultCancelledTunerTask, in order; an empty list is left out of
     * the JSON.
     */
    private ArrayList<Integer> defaultCancelledTunerTasks = new ArrayList<Integer>();

    private ArrayList<TunerTask> nonConflictTunerTasks = new ArrayList<TunerTask>();

    private int tunerIndexId;

    private ArrayList<TunerTask> tunerTasks = new ArrayList<TunerTask>();
}
