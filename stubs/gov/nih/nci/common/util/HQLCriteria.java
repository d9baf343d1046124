/*
 * Stand-in for the application service's HQL criteria: it holds the HQL string that the
 * in-memory ApplicationService in stubs/ evaluates.
 */
package gov.nih.nci.common.util;

public class HQLCriteria {
	private final String hqlString;

	public HQLCriteria(String hqlString) {
		this.hqlString = hqlString;
	}

	public String getHqlString() {
		return hqlString;
	}
}
