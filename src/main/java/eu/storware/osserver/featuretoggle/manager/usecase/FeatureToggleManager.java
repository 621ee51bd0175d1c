/*
 * Reads and writes the feature_toggle table through Db; the list is ordered by name, so the node
 * sees a stable order.
 */
package eu.storware.osserver.featuretoggle.manager.usecase;

import eu.storware.osserver.db.Db;
import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;
import java.util.List;

/** The feature toggles, kept in the objects database. */
@ApplicationScoped
public class FeatureToggleManager {

    @Inject
    Db db;

    public List<FeatureToggle> list() {
        return db.query("SELECT name, enabled FROM feature_toggle ORDER BY name",
                row -> new FeatureToggle(row.getString(1), row.getBoolean(2)));
    }

    /** Switches the named toggle, creating it when it is new. */
    public FeatureToggle update(String name, boolean enabled) {
        // ON CONFLICT (name) needs a unique key on name; excluded is the row that could not be
        // inserted, so a repeated name changes only enabled.
        db.update("INSERT INTO feature_toggle (name, enabled) VALUES (?, ?) "
                + "ON CONFLICT (name) DO UPDATE SET enabled = excluded.enabled", name, enabled);
        return new FeatureToggle(name, enabled);
    }
}
