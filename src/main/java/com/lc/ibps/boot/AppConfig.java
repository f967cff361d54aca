/*
 * Spring configuration for the app: it scans com.lc.ibps for components, loads
 * application.properties, and wires a routing data source, a MyBatis session factory and template,
 * and a transaction manager. The real database is built from jdbc.url and registered under the
 * default alias. Its table scripts run on it before the routing source is returned, so the schema
 * exists before any other bean asks for the DataSource.
 */
package com.lc.ibps.boot;

import com.lc.ibps.base.datasource.dynamic.DataSourceUtil;
import com.lc.ibps.base.datasource.dynamic.DynamicDataSource;

import javax.sql.DataSource;

import org.apache.ibatis.session.Configuration;
import org.apache.ibatis.type.JdbcType;
import org.mybatis.spring.SqlSessionFactoryBean;
import org.mybatis.spring.SqlSessionTemplate;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.DependsOn;
import org.springframework.context.annotation.PropertySource;
import org.springframework.core.io.ClassPathResource;
import org.springframework.core.io.support.PathMatchingResourcePatternResolver;
import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import org.springframework.jdbc.datasource.DriverManagerDataSource;
import org.springframework.jdbc.datasource.init.DatabasePopulatorUtils;
import org.springframework.jdbc.datasource.init.ResourceDatabasePopulator;
import org.springframework.transaction.annotation.EnableTransactionManagement;

/**
 * 程序的启动配置：组件扫描、数据源、MyBatis、事务，启动时执行建表脚本
 */
@org.springframework.context.annotation.Configuration
@ComponentScan("com.lc.ibps")
@PropertySource(value = "classpath:application.properties", encoding = "UTF-8")
@EnableTransactionManagement
public class AppConfig {
	/**
	 * Module scripts run in this order, each loaded from sql/<name>.sql on the classpath.
	 */
	static final String[] SCHEMAS = { "base", "auth", "org", "common", "form" };

	/**
	 * Created only after the appUtil bean; when the properties are not set, the username is sa and
	 * the password is empty.
	 */
	@Bean
	@DependsOn("appUtil")
	public DataSource dataSource(@Value("${jdbc.url}") String url, @Value("${jdbc.username:sa}") String username,
			@Value("${jdbc.password:}") String password) {
		DataSource target = new DriverManagerDataSource(url, username, password);
		// Registers the JDBC source under the default alias, the one used when the tenant has no
		// dsAlias.
		DataSourceUtil.addDataSource(DataSourceUtil.getDefaultDsAlias(), target);
		// Scripts run directly on the JDBC source rather than through the routing source that is
		// returned below.
		initSchema(target);
		return new DynamicDataSource();
	}

	/**
	 * 在数据源上执行 sql/ 下各模块的建表脚本
	 */
	public static void initSchema(DataSource dataSource) {
		ResourceDatabasePopulator populator = new ResourceDatabasePopulator();
		// The scripts are read as UTF-8 so non-ASCII text in them loads correctly.
		populator.setSqlScriptEncoding("UTF-8");
		for (String schema : SCHEMAS) {
			populator.addScript(new ClassPathResource("sql/" + schema + ".sql"));
		}
		DatabasePopulatorUtils.execute(populator, dataSource);
	}

	@Bean
	public SqlSessionFactoryBean sqlSessionFactory(DataSource dataSource) throws Exception {
		Configuration configuration = new Configuration();
		// Maps snake_case columns to camelCase properties, for example create_by to createBy.
		configuration.setMapUnderscoreToCamelCase(true);
		// Null parameters bind as JDBC NULL instead of MyBatis's default OTHER, which some drivers
		// reject.
		configuration.setJdbcTypeForNull(JdbcType.NULL);
		SqlSessionFactoryBean factory = new SqlSessionFactoryBean();
		factory.setDataSource(dataSource);
		factory.setConfiguration(configuration);
		// Picks up every mapping XML in a mapping folder under any com/lc/ibps package, across all
		// classpath entries.
		factory.setMapperLocations(new PathMatchingResourcePatternResolver()
				.getResources("classpath*:com/lc/ibps/**/mapping/*.xml"));
		return factory;
	}

	@Bean
	public SqlSessionTemplate sqlSessionTemplate(org.apache.ibatis.session.SqlSessionFactory sqlSessionFactory) {
		return new SqlSessionTemplate(sqlSessionFactory);
	}

	@Bean
	public DataSourceTransactionManager transactionManager(DataSource dataSource) {
		// Uses the same routing data source as the MyBatis factory, so Spring transactions cover
		// mapper calls.
		return new DataSourceTransactionManager(dataSource);
	}
}
