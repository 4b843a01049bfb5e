/*
 * Holds one group's id, name, creator, modifier, info text and creation and modification times as
 * plain settable fields. The group-list calls return arrays of it: SSO.getGroupInfoListByUid,
 * SSO.getGroupInfoList and EAMLdap.findGroupMember. SessionDataTest expects each of these to give
 * the same two groups.
 */
package CytaTo;

/**
 * Group record read from GROUPINFOLIST.
 */
public class EAMGroup {
	private String id;
	private String name;
	private String creator;
	private String modifier;
	private String info;
	/**
	 * Each group carries its own pair of times, so g1 and g2 read back different values
	 * (1700001000 and 1700002000 for creation).
	 */
	private long create_time;
	private long modify_time;

	public EAMGroup() {
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getId() {
		return id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setCreator(String creator) {
		this.creator = creator;
	}

	public String getCreator() {
		return creator;
	}

	public void setModifier(String modifier) {
		this.modifier = modifier;
	}

	public String getModifier() {
		return modifier;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	public String getInfo() {
		return info;
	}

	public void setCreate_time(long create_time) {
		this.create_time = create_time;
	}

	public long getCreate_time() {
		return create_time;
	}

	public void setModify_time(long modify_time) {
		this.modify_time = modify_time;
	}

	public long getModify_time() {
		return modify_time;
	}
}
