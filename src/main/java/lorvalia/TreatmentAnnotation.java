/*
 * Holds a treatment's dose, dose units, agent and other agent as plain public fields with
 * accessors, plus a Duration collection loaded on demand from the application service by an HQL
 * query keyed on the id. getDuration uses the same sequence of test, query and store as the
 * collection getters elsewhere, and equals and hashCode rely on the id alone, accepting any
 * TreatmentAnnotation subclass with the same id.
 */
package lorvalia;

import gov.nih.nci.common.util.HQLCriteria;
import gov.nih.nci.system.applicationservice.ApplicationService;
import gov.nih.nci.system.applicationservice.ApplicationServiceProvider;

import java.io.Serializable;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Treatment annotation with dose and agent attributes and a collection of
 * durations.
 */

public class TreatmentAnnotation implements Serializable {
	private static final long serialVersionUID = 1234567890L;

	public Long id;

	/**
	 * @return id
	 */
	public Long getId() {
		return id;
	}

	/**
	 * @param id
	 *            id to set
	 */
	public void setId(Long id) {
		this.id = id;
	}

	// attribute
	public String DoseUnits;

	public String getDoseUnits() {
		return DoseUnits;
	}

	public void setDoseUnits(String DoseUnits) {
		this.DoseUnits = DoseUnits;
	}

	// attribute
	public Double Dose;

	public Double getDose() {
		return Dose;
	}

	public void setDose(Double Dose) {
		this.Dose = Dose;
	}

	// attribute
	public String OtherAgent;

	public String getOtherAgent() {
		return OtherAgent;
	}

	public void setOtherAgent(String OtherAgent) {
		this.OtherAgent = OtherAgent;
	}

	// attribute
	public String Agent;

	public String getAgent() {
		return Agent;
	}

	public void setAgent(String Agent) {
		this.Agent = Agent;
	}

	// collection property
	private Collection Duration = new HashSet();

	/**
	 * Reloads the durations through the application service when unset or
	 * still a Hibernate PersistentSet.
	 */
	public Collection getDuration() {
		// Because the field starts as an empty HashSet, a new object returns it without querying;
		// a load starts only when the field is null or its class name contains PersistentSet past
		// index 0.
		if (this.Duration == null
				|| this.Duration.getClass().getName().indexOf(
						"PersistentSet") > 0) {
			try {
				String idString = Class.forName("java.lang.String").isInstance(
						this.getId()) ? "'" + this.getId() + "'" : "" + this
						.getId();
				// With id 7 the query ends in parent.id=7; a null id ends it in parent.id=null.
				String hql = "select parent.Duration from lorvalia.TreatmentAnnotation as parent where parent.id="
						+ idString;
				HQLCriteria hqlCriteria = new HQLCriteria(hql);
				ApplicationService applicationService = ApplicationServiceProvider
						.getApplicationService();
				List resultList = applicationService.query(hqlCriteria,
						"lorvalia.Duration");
				// A null result is stored, so the next call queries again; on an exception the
				// catch leaves the old value in place and returns it.
				this.Duration = resultList;
			} catch (Exception ex) {
				Logger log = Logger
						.getLogger(TreatmentAnnotation.class.getName());
				log.error(
						"TreatmentAnnotation:getDuration throws exception ... ...",
						ex);
			}
		}
		return Duration;
	}

	public void setDuration(Collection Duration) {
		this.Duration = Duration;
	}


	@Override
	public boolean equals(Object obj) {
		boolean eq = false;
		// The instanceof test admits subclasses, so a plain TreatmentAnnotation with id 7 equals a
		// subclass instance with id 7; a null id here makes the result false.
		if (obj instanceof TreatmentAnnotation) {
			TreatmentAnnotation c = (TreatmentAnnotation) obj;
			Long thisId = this.getId();
			if (thisId != null && thisId.equals(c.getId())) {
				eq = true;
			}
		}
		return eq;
	}

	@Override
	public int hashCode() {
		int h = 0;
		if (this.getId() != null) {
			h += this.getId().hashCode();
		}
		return h;
	}

}
