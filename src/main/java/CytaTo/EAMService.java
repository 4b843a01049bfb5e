/*
 * Holds one service's id, name, creator, modifier, profile, info, parent and path ids, type code
 * and creation and modification times as plain settable fields. SSO.getServiceInfo, looked up by
 * service id, fills one, and so does EAMLdap.findService, looked up by name and a second key.
 */
package CytaTo;

/**
 * Service record read from a GET_SERVICE_INFO reply.
 */
public class EAMService {
	private String id;
	private String name;
	private String creator;
	private String modifier;
	private String profile;
	private String info;
	/**
	 * For service s21, SessionDataTest expects parent_id s2: the id of the service one level up.
	 */
	private String parent_id;
	/**
	 * For the same service, path_id is root/s2/s21, the ids from the top service down to this one,
	 * joined by slashes.
	 */
	private String path_id;
	/**
	 * Kept as the number the reply carries; s21 reads back as 3, and nothing here maps it to a
	 * name.
	 */
	private int type;
	private long create_time;
	private long modify_time;

	public EAMService() {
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

	public void setProfile(String profile) {
		this.profile = profile;
	}

	public String getProfile() {
		return profile;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	public String getInfo() {
		return info;
	}

	public void setParent_id(String parent_id) {
		this.parent_id = parent_id;
	}

	public String getParent_id() {
		return parent_id;
	}

	public void setPath_id(String path_id) {
		this.path_id = path_id;
	}

	public String getPath_id() {
		return path_id;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getType() {
		return type;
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
