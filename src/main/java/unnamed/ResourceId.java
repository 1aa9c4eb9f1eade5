/*
 * Identifies a resource by a namespace plus parallel lists of ids and alternate ids. The alternate
 * id at each index defaults to the id itself, and index lookups past the end return null instead
 * of throwing.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ResourceId {
	private String namespace;
	private List<String> ids = new ArrayList<String>();
	private List<String> altIds = new ArrayList<String>();

	public ResourceId(String namespace, String id, String altId) {
		this.namespace = namespace;
		if (id != null) {
			ids.add(id);
			// A null altId falls back to id, which keeps both lists the same length, and a null id
			// leaves both lists empty.
			altIds.add(altId != null ? altId : id);
		}
	}

	public ResourceId(String namespace, List<String> idlist) {
		this.namespace = namespace;
		if (idlist != null) {
			ids.addAll(idlist);
			altIds.addAll(idlist);
		}
	}

	public ResourceId(String namespace, String id) {
		this(namespace, id, null);
	}

	public String getNamespace() {
		return namespace;
	}
	
	public boolean hasIds() {
		return ids != null && altIds != null && !ids.isEmpty() && !altIds.isEmpty() 
				&& ids.get(0) != null && altIds.get(0) != null;
	}
	
	public int getIdCount() {
		return ids.size();
	}
	
	public String getId(int index) {
		// Only indexes past the end give null; a negative index still reaches ArrayList.get, which
		// throws.
		return index < ids.size() ? ids.get(index) : null;
	}
	
	public String getAltId(int index) {
		return index < altIds.size() ? altIds.get(index) : null;
	}
}
