/*
 * Small helper that every service uses for SQL: each call takes its own pooled connection, binds
 * the arguments in order to the statement's placeholders, runs it and closes everything before
 * returning. Separate calls therefore never share a transaction, and every SQLException reaches
 * callers as an IllegalStateException.
 */
package eu.storware.osserver.db;

import io.agroal.api.AgroalDataSource;
import io.quarkus.agroal.DataSource;
import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

/**
 * Plain JDBC on the {@code objects} datasource: every statement takes its values as parameters.
 */
@ApplicationScoped
public class Db {

    /**
     * Maps the row the ResultSet currently stands on; query advances the cursor, so a mapper must
     * not call next itself.
     */
    public interface RowMapper<T> {
        T map(ResultSet row) throws SQLException;
    }

    @Inject
    @DataSource("objects")
    AgroalDataSource dataSource;

    public int update(String sql, Object... args) {
        try (Connection connection = dataSource.getConnection();
                PreparedStatement statement = prepare(connection, sql, args)) {
            // Returns the count of rows changed; zero means no row matched, which is not treated
            // as an error.
            return statement.executeUpdate();
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    public <T> List<T> query(String sql, RowMapper<T> mapper, Object... args) {
        try (Connection connection = dataSource.getConnection();
                PreparedStatement statement = prepare(connection, sql, args);
                ResultSet rows = statement.executeQuery()) {
            List<T> result = new ArrayList<>();
            while (rows.next()) {
                result.add(mapper.map(rows));
            }
            return result;
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    public <T> Optional<T> queryOne(String sql, RowMapper<T> mapper, Object... args) {
        // All matching rows are read and mapped before the first is kept, because no LIMIT is
        // added; callers query by key.
        return query(sql, mapper, args).stream().findFirst();
    }

    private static PreparedStatement prepare(Connection connection, String sql, Object... args) throws SQLException {
        PreparedStatement statement = connection.prepareStatement(sql);
        for (int i = 0; i < args.length; i++) {
            // JDBC numbers parameters from 1, so args[0] fills the first '?'.
            statement.setObject(i + 1, args[i]);
        }
        return statement;
    }
}
