package unnamed;

/**
 * Represents a grouping of content entries.
 *
 */
public class ContentGroup extends JsonModel {

    /**
     * Field <b>count</b>
     */
    private int count;
    /**
     * Optional field <b>example</b>
     */
    private Content example;
    /**
     * Optional field <b>levelOfDetail</b>
     */
    private DetailLevel levelOfDetail;

    /**
     * Public constructor
     * 
     */
    public ContentGroup() {
        super("contentGroup");
    }

    /**
     * Bean accessor method for field <b>count</b>
     * @return the field value
     * 
     */
    public int getCount() {
        return count;
    }

    /**
     * returns true if the bean has a value for the field <b>example</b>
     * @return true if the field is set
     * 
     */
    public boolean hasExample() {
        return example != null;
    }

    /**
     * returns the value of bean field <b>example</b>.
     * @return the field value
     * 
     */
    public Content getExample() {
        return example;
    }

    /**
     * {@inheritDoc}
     * 
     */
    @Override
    void populate(Dict extras) {
        // count is a primitive int, so it stays 0 when the key is absent.
        if (extras.countOf("count") > 0) {
            this.count = extras.getInt("count", 0);
        }
        if (extras.countOf("example") > 0) {
            // example is built from a nested dict; hasExample reports whether one was sent.
            this.example = ((Content) JsonModel.fromDict(extras.getDict("example", 0), 11));
        }
        if (extras.countOf("levelOfDetail") > 0) {
            this.levelOfDetail = DetailLevel.fromLabel(extras.getString("levelOfDetail", 0));
        }
    }

    /**
     * {@inheritDoc}
     * 
     */
    @Override
    String toJson() {
        StringBuilder json = new StringBuilder();
        json.append("{\"type\":\"" + getType() + "\"");
        // count is always written unquoted, even when never sent, e.g. "count":0.
        json.append(",");
        json.append("\"count\":").append(count);
        if (example!= null) {
            json.append(",");
            json.append("\"example\":").append(example.toJson());
        }
        if (levelOfDetail!= null) {
            json.append(",");
            // levelOfDetail is quoted and written through its toString.
            json.append("\"levelOfDetail\":").append('"').append(levelOfDetail).append('"');
        }
        json.append("}");
        return json.toString();
    }

    /**
     * {@inheritDoc}
     * <p>
     * The type for this object
     */
    @Override
    public String toString() {
        return "contentGroup";
    }

}
