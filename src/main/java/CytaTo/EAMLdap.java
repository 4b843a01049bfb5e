/*
 * Wraps one SSO instance made at construction and forwards group-member and service lookups to it
 * unchanged.
 */
package CytaTo;

public class EAMLdap
{
	private SSO sso = null;
	public EAMLdap()
	{
		sso = new SSO();
	}
	public void destroy()
	{
	}
	public EAMGroup[] findGroupMember(String groupName)
	{
		return sso.getGroupInfoList(groupName, null);
	}
	
	public EAMService findService(String serviceName, String siteName)
	{
		return sso.getServiceInfo(serviceName, siteName);
	}
}
