/*
 * Builds one participant's record as a graph of linked objects, saves every object into the
 * application service, then rebuilds the graph from objects that hold only an id by calling their
 * getters and printing what they load. Each getter answers from what the service holds when it is
 * called, so the save loop must run before any getter. Each object gets a distinct id before it
 * goes into a set, because equality and hashing rest on the id alone and the service matches saved
 * objects by class and id.
 */
import gov.nih.nci.system.applicationservice.ApplicationService;
import gov.nih.nci.system.applicationservice.ApplicationServiceProvider;

import java.util.Arrays;
import java.util.HashSet;

import lorvalia.ChemoRXAnnotation;
import lorvalia.Duration;
import lorvalia.EnvironmentalExposuresHealthAnnotation;
import lorvalia.FamilyHistoryAnnotation;
import lorvalia.GeneralHealthDiagnosis;
import lorvalia.LabAnnotation;
import lorvalia.Participant;
import lorvalia.RadRXAnnotation;
import lorvalia.TreatmentOrder;
import lorvalia.TreatmentRegimen;

import org.apache.log4j.BasicConfigurator;

/**
 * Saves one participant's record into the application service (the in-memory stand-in of
 * stubs/), then walks it through the getters of objects that hold only an id.
 */
public class Example {
	public static void main(String[] args) {
		// Sends log4j output to the console, so errors that the getters log are printed.
		BasicConfigurator.configure();
		Participant participant = new Participant();
		participant.setId(1L);
		TreatmentRegimen regimen = new TreatmentRegimen();
		regimen.setId(10L);
		regimen.setTreatmentRegimen("adjuvant");
		regimen.setParticipant(participant);
		TreatmentOrder order = new TreatmentOrder();
		order.setId(20L);
		order.setCycle(1);
		order.setTreatmentRegimen(regimen);
		// Both ends of each link are set, because the service reads the field of the object being
		// queried; a link held only on the other end would not be found.
		regimen.setTreatmentOrderCollection(set(order));
		ChemoRXAnnotation chemo = new ChemoRXAnnotation();
		chemo.setId(30L);
		chemo.setAgent("cisplatin");
		RadRXAnnotation radiation = new RadRXAnnotation();
		radiation.setId(31L);
		radiation.setAgent("external beam");
		chemo.setParticipant(participant);
		chemo.setTreatmentOrder(order);
		radiation.setParticipant(participant);
		radiation.setTreatmentOrder(order);
		order.setChemoRXAnnotationCollection(set(chemo));
		order.setRadRXAnnotationCollection(set(radiation));
		Duration chemoDays = duration(40L, 21L);
		chemoDays.setTreatmentAnnotation(chemo);
		chemo.setDuration(set(chemoDays));
		Duration radiationDays = duration(41L, 35L);
		radiationDays.setTreatmentAnnotation(radiation);
		radiation.setDuration(set(radiationDays));
		EnvironmentalExposuresHealthAnnotation exposure = new EnvironmentalExposuresHealthAnnotation();
		exposure.setId(80L);
		exposure.setAgent("asbestos");
		Duration exposureYears = duration(42L, 3650L);
		exposureYears.setEnvironmentalExposuresHealthAnnotation(exposure);
		exposure.setDuration(set(exposureYears));
		LabAnnotation lab = new LabAnnotation();
		lab.setId(50L);
		lab.setLabTestName("PSA");
		lab.setResult("4.1");
		lab.setParticipant(participant);
		FamilyHistoryAnnotation family = new FamilyHistoryAnnotation();
		family.setId(60L);
		family.setRelation("mother");
		family.setParticipant(participant);
		GeneralHealthDiagnosis diagnosis = new GeneralHealthDiagnosis();
		diagnosis.setId(70L);
		diagnosis.setClinicalDiagnosis("breast cancer");
		diagnosis.setAgeAtDiagnosis(52);
		diagnosis.setFamilyHistoryAnnotation(family);
		family.setGeneralHealthDiagnosis(set(diagnosis));
		participant.setTreatmentRegimenCollection(set(regimen));
		participant.setChemoRXAnnotationCollection(set(chemo));
		participant.setRadRXAnnotationCollection(set(radiation));
		participant.setLabAnnotationCollection(set(lab));
		participant.setFamilyHistoryAnnotationCollection(set(family));
		ApplicationService service = ApplicationServiceProvider.getApplicationService();
		// Saving keeps the objects themselves, so the order of this list does not matter; a query
		// matches any saved instance of the queried class whose id equals the asked one.
		for (Object o : Arrays.asList(participant, regimen, order, chemo, radiation, chemoDays,
				radiationDays, exposureYears, exposure, lab, family, diagnosis)) {
			service.save(o);
		}

		// From here on, every object holds only an id, and its getters load the rest.
		LabAnnotation labLink = new LabAnnotation();
		labLink.setId(50L);
		// labLink's participant is null, so the getter queries LabAnnotation 50 and gets a copy of
		// participant 1 whose collections and links the service has cleared; each getter below
		// therefore queries in turn.
		Participant loaded = labLink.getParticipant();
		System.out.println("Participant " + loaded.getId());
		for (Object o : loaded.getLabAnnotationCollection()) {
			LabAnnotation l = (LabAnnotation) o;
			System.out.println("  lab " + l.getLabTestName() + " = " + l.getResult());
		}
		for (Object o : loaded.getTreatmentRegimenCollection()) {
			TreatmentRegimen r = (TreatmentRegimen) o;
			System.out.println("  regimen " + r.getTreatmentRegimen());
			for (Object p : r.getTreatmentOrderCollection()) {
				TreatmentOrder t = (TreatmentOrder) p;
				// t holds no regimen, so this queries TreatmentOrder 20 and prints adjuvant.
				System.out.println("    order cycle " + t.getCycle() + " of regimen "
						+ t.getTreatmentRegimen().getTreatmentRegimen());
				for (Object q : t.getChemoRXAnnotationCollection()) {
					ChemoRXAnnotation c = (ChemoRXAnnotation) q;
					System.out.println("      chemotherapy " + c.getAgent() + ", order cycle "
							+ c.getTreatmentOrder().getCycle());
					// Prints 21 days, treatment cisplatin, exposure none: duration 40 has no
					// exposure, so that query finds no row.
					printDurations(c.getDuration());
				}
				for (Object q : t.getRadRXAnnotationCollection()) {
					RadRXAnnotation a = (RadRXAnnotation) q;
					System.out.println("      radiation " + a.getAgent() + ", participant "
							+ a.getParticipant().getId());
					printDurations(a.getDuration());
				}
			}
		}
		for (Object o : loaded.getFamilyHistoryAnnotationCollection()) {
			FamilyHistoryAnnotation f = (FamilyHistoryAnnotation) o;
			System.out.println("  family history: " + f.getRelation());
			for (Object p : f.getGeneralHealthDiagnosis()) {
				GeneralHealthDiagnosis g = (GeneralHealthDiagnosis) p;
				System.out.println("    " + g.getClinicalDiagnosis() + " at " + g.getAgeAtDiagnosis()
						+ ", of the " + g.getFamilyHistoryAnnotation().getRelation());
			}
		}
		EnvironmentalExposuresHealthAnnotation exposureLink = new EnvironmentalExposuresHealthAnnotation();
		exposureLink.setId(80L);
		// Collection getters query only when the held collection is null or a PersistentSet, so it
		// is cleared here; this prints 3650 days, treatment none, exposure asbestos.
		exposureLink.setDuration(null);
		System.out.println("Exposure 80");
		printDurations(exposureLink.getDuration());

		Participant unknown = new Participant();
		unknown.setId(999L);
		// Cleared for the same reason; no saved participant has id 999, so the query matches no
		// row.
		unknown.setLabAnnotationCollection(null);
		System.out.println("Participant 999, not saved: labs " + unknown.getLabAnnotationCollection());
	}

	/**
	 * Each null check covers a link whose query found no row, which the getters return as null.
	 */
	private static void printDurations(java.util.Collection durations) {
		for (Object o : durations) {
			Duration d = (Duration) o;
			System.out.println("        " + d.getDurationInDays() + " days, treatment "
					+ (d.getTreatmentAnnotation() == null ? "none" : d.getTreatmentAnnotation().getAgent())
					+ ", exposure " + (d.getEnvironmentalExposuresHealthAnnotation() == null ? "none"
							: d.getEnvironmentalExposuresHealthAnnotation().getAgent()));
		}
	}

	/**
	 * Sets the id at once, since the Duration goes into a HashSet next and its hash is taken from
	 * the id.
	 */
	private static Duration duration(Long id, Long days) {
		Duration duration = new Duration();
		duration.setId(id);
		duration.setDurationInDays(days);
		return duration;
	}

	/**
	 * A one-element raw HashSet, the collection type the setters are given here.
	 */
	private static HashSet set(Object element) {
		HashSet set = new HashSet();
		set.add(element);
		return set;
	}
}
