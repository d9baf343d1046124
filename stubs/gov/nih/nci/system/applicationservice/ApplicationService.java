/*
 * Stand-in for the remote application service: an in-memory store filled with save(Object),
 * which answers the one HQL form the domain classes send,
 * "select parent.<Property> from <Class> as parent where parent.id=<id>".
 */
package gov.nih.nci.system.applicationservice;

import gov.nih.nci.common.util.HQLCriteria;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ApplicationService {
	private static final Pattern QUERY = Pattern
			.compile("select parent\\.(\\w+) from ([\\w.]+) as parent where parent\\.id=(\\S+)");

	private final List<Object> saved = new ArrayList<Object>();

	public void save(Object object) {
		saved.add(object);
	}

	/**
	 * Reads the property's field (not its getter) of every saved instance of the class whose
	 * getId() matches, and returns its rows as copies, each of which must be of the row class.
	 */
	public List query(HQLCriteria hqlCriteria, String className) throws Exception {
		Matcher m = QUERY.matcher(hqlCriteria.getHqlString());
		if (!m.matches()) {
			throw new IllegalArgumentException("Unsupported query: " + hqlCriteria.getHqlString());
		}
		Class<?> parentClass = Class.forName(m.group(2));
		Class<?> rowClass = Class.forName(className);
		List rows = new ArrayList();
		for (Object parent : saved) {
			if (!parentClass.isInstance(parent)) {
				continue;
			}
			Object id = parent.getClass().getMethod("getId").invoke(parent);
			if (id == null || !id.toString().equals(m.group(3))) {
				continue;
			}
			Object value = field(parent.getClass(), m.group(1)).get(parent);
			Collection values = value instanceof Collection ? (Collection) value
					: value == null ? Collections.emptyList() : Collections.singletonList(value);
			for (Object row : values) {
				if (!rowClass.isInstance(row)) {
					throw new IllegalStateException("Row " + row + " is not a " + className);
				}
				rows.add(copy(row));
			}
		}
		return rows;
	}

	private static Field field(Class<?> type, String name) throws NoSuchFieldException {
		for (Class<?> c = type; c != null; c = c.getSuperclass()) {
			for (Field f : c.getDeclaredFields()) {
				if (f.getName().equals(name)) {
					f.setAccessible(true);
					return f;
				}
			}
		}
		throw new NoSuchFieldException(type.getName() + "." + name);
	}

	/**
	 * A serialized and read-back copy, as from a remote service, with its associations (fields
	 * holding a Collection or an object with getId) cleared so that its getters load them.
	 */
	private static Object copy(Object row) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
			out.writeObject(row);
		}
		Object copy = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
		for (Class<?> c = copy.getClass(); c != null; c = c.getSuperclass()) {
			for (Field f : c.getDeclaredFields()) {
				if (Modifier.isStatic(f.getModifiers())) {
					continue;
				}
				f.setAccessible(true);
				Object value = f.get(copy);
				if (value instanceof Collection || isEntity(value)) {
					f.set(copy, null);
				}
			}
		}
		return copy;
	}

	private static boolean isEntity(Object value) {
		if (value == null) {
			return false;
		}
		try {
			value.getClass().getMethod("getId");
			return true;
		} catch (NoSuchMethodException e) {
			return false;
		}
	}
}
