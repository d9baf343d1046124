/*
 * Stand-in for the remote application service's provider: it hands out the one in-memory
 * ApplicationService of stubs/.
 */
package gov.nih.nci.system.applicationservice;

public class ApplicationServiceProvider {
	private static final ApplicationService SERVICE = new ApplicationService();

	public static ApplicationService getApplicationService() {
		return SERVICE;
	}
}
