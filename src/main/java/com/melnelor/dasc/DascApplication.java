/*
 * Marks the Spring Boot root configuration; it has no main method, and ShieldHost passes it to
 * SpringApplication.run.
 */
package com.melnelor.dasc;

import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication
public class DascApplication {
}
