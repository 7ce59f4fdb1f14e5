// stand-in
package com.melnelor.dcc.security.auth.api;

import java.util.Set;

public interface UrlResourceSupplier {
	Set<UrlResource> getManagedResources();
	Set<UrlResource> getPassedResources();
}
